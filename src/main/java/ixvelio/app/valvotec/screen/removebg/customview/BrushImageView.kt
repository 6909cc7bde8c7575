/*
 * Shows the original photo faded, with the masked cut-out on top, and maps touches back to image
 * pixels. Each touched point is painted into a working mask at once. render rebuilds that mask
 * from the base mask plus the undo stack, so a finished stroke must be pushed there to survive the
 * next render.
 */
package ixvelio.app.valvotec.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import editor.BrushMode
import editor.BrushStroke
import editor.RemoveBackgroundMainEditorViewModel
import ixvelio.app.valvotec.customview.MiniMapImageView
import java.util.Stack
import removebg.RemoveBackgroundViewModel

/**
 * Draws the cut-out over a faded original, fitted to the view at [scale], and paints brush strokes
 * into its mask: erase drops pixels, restore brings them back. Each stroke goes on the undo stack.
 */
class BrushImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var original: Bitmap? = null
    var baseMask: Bitmap? = null
    var mode = BrushMode.ERASE

    /** The brush radius in image pixels. */
    var brushRadius = 30f

    /** View pixels per image pixel. */
    var scale = 1f

    var undoPaths: Stack<BrushStroke> = Stack()
    var redoPaths: Stack<BrushStroke> = Stack()
    var onBrushChange: (() -> Unit)? = null
    var miniMap: MiniMapImageView? = null

    private var mask: Bitmap? = null
    private var cutout: Bitmap? = null
    private var stroke: BrushStroke? = null
    private val faded = Paint().apply { alpha = 70 }
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.RED; strokeWidth = 3f }
    private var finger: PointF? = null

    /** Redraws the mask from the base mask and the strokes on the undo stack. */
    fun render() {
        val image = original ?: return
        val base = baseMask ?: return
        // Strokes on the redo stack are not replayed, so undone strokes vanish from the mask.
        mask = RemoveBackgroundMainEditorViewModel.renderMask(base, undoPaths)
        cutout = RemoveBackgroundViewModel.applyMask(image, mask!!)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val image = original ?: return
        // Fits the whole image: a 2000x1000 photo in a 1080x1920 view gives min(0.54, 1.92) =
        // 0.54. Before layout the ratio is 0, so 1 is used. Touch mapping reuses the value stored
        // here.
        scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height).takeIf { it > 0f } ?: 1f
        canvas.save()
        // Centres the image; in the example above, (1920 - 540) / 2 = 690 view pixels of top
        // margin.
        canvas.translate((width - image.width * scale) / 2, (height - image.height * scale) / 2)
        canvas.scale(scale, scale)
        canvas.drawBitmap(image, 0f, 0f, faded)
        cutout?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        finger?.let { canvas.drawCircle(it.x, it.y, brushRadius, ring) }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = original ?: return false
        // Inverts the draw transform, so a touch at y 960 maps to (960 - 690) / 0.54 = 500 image
        // pixels.
        val point = PointF(
            (event.x - (width - image.width * scale) / 2) / scale,
            (event.y - (height - image.height * scale) / 2) / scale
        )
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Mode and radius are fixed at touch down, so changing them mid-stroke does not
                // alter the stroke.
                stroke = BrushStroke(mode, brushRadius)
                addPoint(point)
            }
            MotionEvent.ACTION_MOVE -> addPoint(point)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stroke?.let {
                    undoPaths.push(it)
                    redoPaths.clear()
                }
                stroke = null
                finger = null
                miniMap?.hide()
                invalidate()
                onBrushChange?.invoke()
            }
        }
        return true
    }

    private fun addPoint(point: PointF) {
        val current = stroke ?: return
        current.points.add(point)
        finger = point
        val canvas = Canvas(mask ?: return)
        // Only the new point is painted, as a one-point stroke, which keeps each move cheap; the
        // full stroke is kept for later renders.
        RemoveBackgroundMainEditorViewModel.drawStroke(canvas, BrushStroke(current.mode, current.radius, mutableListOf(point)))
        cutout = RemoveBackgroundViewModel.applyMask(original!!, mask!!)
        // The mini map shows three brush radii around the point, with a floor of 8: radius 30
        // gives 90, and radius 2 gives 8.
        miniMap?.show(cutout!!, point.x, point.y, (brushRadius * 3).toInt().coerceAtLeast(8))
        invalidate()
    }
}
