package touch

import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView
import transform.WrapperLayerView

/**
 * Finds the layer under the finger on each touch-down and reports it, then passes single taps to
 * the preview's onSingTapListener and double taps to its onDoubleTapListener.
 */
class TouchGestureHandler(
    private val preview: EditorPreviewView,
    private val onTouched: (View?) -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    val detector = GestureDetector(preview.context, this)

    /** The layer view under the last touch-down, or null when none is there. */
    var touchedView: View? = null
        private set

    override fun onDown(e: MotionEvent): Boolean {
        touchedView = findLayerAt(e.x, e.y)
        onTouched(touchedView)
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val view = touchedView
        preview.onSingTapListener?.invoke(view?.id ?: View.NO_ID, view)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        touchedView?.let { preview.onDoubleTapListener?.invoke(it) }
        return true
    }

    /** The topmost visible layer whose drawn (moved, scaled, rotated) area holds the point. */
    private fun findLayerAt(x: Float, y: Float): View? {
        val container = preview.layerContainerView
        for (index in container.childCount - 1 downTo 0) {
            val layer = container.getChildAt(index)
            if (layer.visibility != View.VISIBLE) continue
            val target = (layer as? WrapperLayerView)?.mainView ?: layer
            val point = floatArrayOf(x - container.left - layer.left - target.left, y - container.top - layer.top - target.top)
            val inverse = Matrix()
            target.matrix.invert(inverse)
            inverse.mapPoints(point)
            if (point[0] in 0f..target.width.toFloat() && point[1] in 0f..target.height.toFloat()) return layer
        }
        return null
    }
}
