package ixvelio.app.valvotec.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A magnified view of the part of the cut-out under the finger while the brush draws. */
class MiniMapImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /** Shows the square of [source] around ([x], [y]), in image pixels. */
    fun show(source: Bitmap, x: Float, y: Float, halfSize: Int) {
        val left = (x.toInt() - halfSize).coerceIn(0, (source.width - 1).coerceAtLeast(0))
        val top = (y.toInt() - halfSize).coerceIn(0, (source.height - 1).coerceAtLeast(0))
        val width = minOf(halfSize * 2, source.width - left).coerceAtLeast(1)
        val height = minOf(halfSize * 2, source.height - top).coerceAtLeast(1)
        setImageBitmap(Bitmap.createBitmap(source, left, top, width, height))
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
