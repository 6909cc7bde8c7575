package ixvelio.app.valvotec.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.createBitmap
import ixvelio.app.valvotec.data.template.AspectRatio

/** The editor canvas: the background view first, then one view per layer, bottom to top. */
class LayerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val backgroundView = LayerBackgroundView(context).also {
        it.id = View.generateViewId()
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The canvas drawn at the template's size, for example 1080x1920. */
    fun capture(ratio: AspectRatio): Bitmap {
        val bitmap = createBitmap(ratio.width, ratio.height)
        val canvas = Canvas(bitmap)
        if (width > 0 && height > 0) {
            canvas.scale(ratio.width / width.toFloat(), ratio.height / height.toFloat())
        }
        draw(canvas)
        return bitmap
    }

    /** The canvas drawn at its size on screen. */
    fun captureBitmap(): Bitmap {
        val bitmap = createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1))
        draw(Canvas(bitmap))
        return bitmap
    }
}
