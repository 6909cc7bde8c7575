/*
 * A resizable bottom panel for the editor that watches vertical drags starting near its top edge
 * and changes its own height between fixed fractions of the screen. During a drag it writes the
 * clamped height straight into its layout params. On release it animates to either the collapsed
 * or the expanded height. Each height change is reported to the MenuCallback before it is applied.
 * The touch state fields are reset on ACTION_DOWN, so the methods rely on a full down, move, up
 * sequence.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import app.valvotec.lambda.SupplierLambda
import androidx.constraintlayout.widget.ConstraintLayout

import app.valvotec.util.DisplayHelpers

import editorcallback.HeightCallback
import editorcallback.MenuCallback
import editormenu.HeightAnimatorListener

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class EditorMenuLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    companion object {

        /**
         * The duration is the distance in pixels read as milliseconds, so growing from 800 to 1400
         * runs for 600 ms, and an equal start and end gives a zero-length animation.
         */
        fun animateHeight(layout: View, to: Int, listener: HeightCallback) {
            val from = layout.height
            ValueAnimator.ofInt(from, to).apply {
                addUpdateListener(HeightAnimatorListener(layout, to, listener))
                duration = abs(to - from).toLong()
                start()
            }
        }
    }

    var callback: MenuCallback? = null
    /**
     * These heights use the system display metrics. On a 2400 px screen they are 800, 1200 and
     * 1400 px.
     */
    private val collapsedHeight = Resources.getSystem().displayMetrics.heightPixels * 4 / 12
    private val halfHeight = Resources.getSystem().displayMetrics.heightPixels * 6 / 12
    private val expandedHeight = Resources.getSystem().displayMetrics.heightPixels * 7 / 12
    private var savedHeight = halfHeight

    /** The height to give the panel when the editor opens, and to return to after a sheet. */
    val initialHeight: Int
        get() = savedHeight

    private var startTouchY = 0F
    private var startedNearTop = false
    private var isDragging = false

    // Resizing only when the drag started near the top and the height can still move in that direction
    private fun canChangeHeight(deltaY: Float): Boolean {
        return when {
            !startedNearTop || !isDragging -> false
            (deltaY == 0f) -> false
            (deltaY > 0 && height >= expandedHeight) -> false
            (deltaY < 0 && height <= collapsedHeight) -> false
            else -> true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startTouchY = ev.y
                // Only touches within 80 dp of the panel's top can resize it.
                startedNearTop = ev.y <= DisplayHelpers.dpToPx(80f)
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // The offset is measured from the down point, not from the previous move, and it
                // is positive when the finger moves up, which grows the panel.
                val deltaY = startTouchY - ev.y
                // The 29 px slop filters out taps. Once passed, dragging stays true until the next
                // ACTION_DOWN.
                if (!isDragging) isDragging = abs(deltaY) > 29f
                if (canChangeHeight(deltaY)) {
                    // The result is clamped into the collapsed–expanded range. With a height of
                    // 1300, an offset of 200 and an expanded height of 1400, 1500 becomes 1400.
                    var newHeight = height + (deltaY.toInt())
                    newHeight = min(expandedHeight, newHeight)
                    newHeight = max(collapsedHeight, newHeight)
                    callback?.onHeightChange(height, newHeight)
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.height = newHeight
                    layoutParams = params
                }
            }

            MotionEvent.ACTION_UP -> {
                val deltaY = startTouchY - ev.y
                // Moves of more than 8 px pick a side by direction alone. Smaller moves fall back
                // on whether the current height sits above the half height.
                return if (canChangeHeight(deltaY)) {
                    // Snap to the expanded or collapsed height depending on direction and current height
                    val newHeight = when {
                        deltaY > 8f -> expandedHeight
                        deltaY > 0 ->
                            if (height >= halfHeight)
                                expandedHeight
                            else collapsedHeight
                        deltaY < -8f -> collapsedHeight
                        deltaY < 0 ->
                            if (height > halfHeight)
                                expandedHeight
                            else collapsedHeight

                        else -> expandedHeight
                    }
                    // The event is consumed only when a snap animation actually starts. Otherwise
                    // it falls through to the superclass like DOWN and MOVE do.
                    if (newHeight != height) {
                        callback?.onHeightChange(height, newHeight)
                        animateHeight(this, newHeight, SupplierLambda.ON_SNAP_HEIGHT)
                        true
                    } else false
                } else {
                    false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setHeightToMiddle(callback: HeightCallback) {
        // Storing the current height lets initialHeight restore it later. The target here comes
        // from the view's own resources, not the system metrics.
        savedHeight = height
        animateHeight(this, resources.displayMetrics.heightPixels / 2, callback)
    }
}
