package ixvelio.app.valvotec.screen.home.view

import android.content.res.Resources
import android.graphics.Bitmap
import app.render.TemplateRenderer
import ixvelio.app.valvotec.data.template.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Sizes of template cards, and thumbnails drawn on this device for cards with no thumbnail URL. */
object ThumbnailLayouts {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** A card's width in pixels ([c]). */
    class Size(val c: Int)

    /**
     * Cards of a row share one height, the screen width over [gridCol] ("2.5" fits two and a half
     * cards), and take their width from the template's ratio. No number gives null.
     */
    fun calculateSize(gridCol: String, ratio: Float): Size? {
        val columns = gridCol.toFloatOrNull() ?: return null
        val height = Resources.getSystem().displayMetrics.widthPixels / columns
        return Size((height * ratio).toInt())
    }

    /** Draws [item] [width] pixels wide and hands the bitmap to [onRendered]. */
    fun renderThumbnail(view: TemplateItemView, item: Template, width: Int, onRendered: (Bitmap) -> Unit) {
        scope.launch {
            val bitmap = TemplateRenderer().renderTemplate(item, view.context, width.coerceAtLeast(1))
            // A recycled card that shows another template by now keeps its own thumbnail.
            if (view.item === item) onRendered(bitmap)
        }
    }
}
