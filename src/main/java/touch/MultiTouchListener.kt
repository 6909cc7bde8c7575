/*
 * Turns raw touches on the editor's preview into moves, pinches and rotations of the selected
 * layer. Each event goes to the gesture handler first, and its touch-down sets the touched view
 * that transform checks against selectedView. track stores the fingers' focus point, span and
 * angle after each change. transform applies the difference from those stored values on each move,
 * so transform must run before track.
 */
package touch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import editorlayer.EditorLayerView
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Drags, pinches and rotates the selected layer when the gesture starts on it and it is enabled
 * (unlocked). onStart runs on touch-down, onMove on each change, onEnd when the last finger
 * lifts. Taps go to the gesture handler.
 */
class MultiTouchListener(
    context: Context,
    private val gestureHandler: TouchGestureHandler,
    private val onStart: () -> Unit,
    private val onMove: () -> Unit,
    private val onEnd: () -> Unit
) : View.OnTouchListener {

    /**
     * Set from outside; only an EditorLayerView here is ever moved.
     */
    var selectedView: View? = null

    /**
     * Scaled for the screen's density; a single finger must pass it on either axis before dragging
     * starts.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * True once a move has passed the slop or used two fingers; reset on each touch-down.
     */
    private var moving = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Zero means there is no pinch base, so the next move skips scaling and rotation.
     */
    private var lastSpan = 0f
    private var lastAngle = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Runs before the switch so that on touch-down touchedView is already the layer under the
        // finger.
        gestureHandler.detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moving = false
                downX = event.x
                downY = event.y
                track(event, -1)
                onStart()
            }

            MotionEvent.ACTION_POINTER_DOWN -> track(event, -1)

            // The lifting finger is still in the event, so it is left out of the focus; otherwise
            // the drag would jump toward it.
            MotionEvent.ACTION_POINTER_UP -> track(event, event.actionIndex)

            MotionEvent.ACTION_MOVE -> {
                // The slop holds back only a lone finger that is not yet moving; with slop 16, a
                // move of 10 px in x and 5 in y returns without moving the layer.
                if (!moving && event.pointerCount == 1 &&
                    abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop
                ) return true
                moving = true
                transform(event)
                track(event, -1)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onEnd()
        }
        return true
    }

    private fun transform(event: MotionEvent) {
        val view = selectedView ?: return
        val layer = view as? EditorLayerView ?: return
        // Moves the layer only when it is the one the current gesture started on and it is
        // enabled.
        if (view !== gestureHandler.touchedView || !view.isEnabled) return
        val target = layer.getView()
        val (x, y) = focus(event, -1)
        // Adds the focus shift to the view's own position: focus going from 100 to 112 moves x
        // from 40 to 52.
        layer.updateX(target.x + x - lastX)
        layer.updateY(target.y + y - lastY)
        if (event.pointerCount >= 2 && lastSpan > 0f) {
            // A span of 150 after 100 gives a factor of 1.5, so scale 2 becomes 3; both axes scale
            // alike.
            val factor = span(event) / lastSpan
            layer.updateScaleX(target.scaleX * factor)
            layer.updateScaleY(target.scaleY * factor)
            layer.updateRotation(target.rotation + angle(event) - lastAngle)
        }
        // Called after translating even when no pinch was applied.
        onMove()
    }

    /** Remembers focus, span and angle of the fingers still down (skipping one that lifts). */
    private fun track(event: MotionEvent, skip: Int) {
        val (x, y) = focus(event, skip)
        lastX = x
        lastY = y
        // After a pointer lifts, the span base is cleared, because span and angle read pointers 0
        // and 1, which may include the lifting one; the next move rebuilds it.
        val remaining = event.pointerCount - if (skip >= 0) 1 else 0
        lastSpan = if (remaining >= 2 && skip < 0) span(event) else 0f
        lastAngle = if (remaining >= 2 && skip < 0) angle(event) else 0f
    }

    private fun focus(event: MotionEvent, skip: Int): Pair<Float, Float> {
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (index in 0 until event.pointerCount) {
            if (index == skip) continue
            sumX += event.getX(index)
            sumY += event.getY(index)
            count++
        }
        // When no pointer is counted, the first pointer's position is used.
        return if (count == 0) event.x to event.y else sumX / count to sumY / count
    }

    /**
     * Only pointers 0 and 1 count; for (0,0) and (30,40) the span is 50.
     */
    private fun span(event: MotionEvent): Float =
        hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    /**
     * Degrees of the line from pointer 0 to pointer 1; (0,0) to (10,10) gives 45.
     */
    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)).toDouble()).toFloat()
}
