/*
 * Each draw paints the full track first and then the fill over it, both from the current progress.
 * Setting progress clamps the value and invalidates the view, so the next frame shows it.
 */
package ixvelio.app.valvotec.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A horizontal loading bar: a light track filled from the left by [progress] out of 100. */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3D5AFE") }

    var progress: Int = 0
        set(value) {
            // For example, 150 is stored as 100 and -5 as 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // A radius of half the height gives both bars round, pill-shaped ends.
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, trackPaint)
        // With a width of 400 and progress 25, the fill ends at x = 100. At 0 it has no width.
        canvas.drawRoundRect(0f, 0f, width * progress / 100f, height.toFloat(), radius, radius, fillPaint)
    }
}
