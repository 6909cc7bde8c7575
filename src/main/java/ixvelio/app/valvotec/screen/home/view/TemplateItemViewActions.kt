package ixvelio.app.valvotec.screen.home.view

import android.graphics.Bitmap
import android.view.View

/** A template card's actions: kind 0 shows a thumbnail drawn on this device, kind 1 runs the card's click listener. */
class TemplateItemViewActions(private val view: TemplateItemView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> view.binding.viewThumbnail.setImageBitmap(value as Bitmap)
            else -> view.clickListener?.onClick(value as View)
        }
    }
}
