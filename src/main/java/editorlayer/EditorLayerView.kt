package editorlayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import layertools.updatePosition
import transform.TransformableLayerView

/**
 * A layer on the editor canvas. getView() is the view that is moved, scaled and rotated;
 * getParentView() is the frame its centre fractions refer to. initialInfo is the last transform
 * set, kept in step with moves so a new layout puts the view back where it was. The moves
 * default to setting getView()'s own position, scale and rotation.
 */
interface EditorLayerView : TransformableLayerView {
    var initialInfo: LayerTransformInfo

    fun getView(): View

    fun getParentView(): View?

    fun setPosition(x: Float?, y: Float?) {
        x?.let { getView().x = it }
        y?.let { getView().y = it }
        updatePosition(x, y)
    }

    fun updateScaleX(value: Float) {
        getView().scaleX = value
    }

    fun updateX(value: Float) = setPosition(value, null)

    fun updateRotation(value: Float) {
        getView().rotation = value
    }

    fun updateScaleY(value: Float) {
        getView().scaleY = value
    }

    fun updateY(value: Float) = setPosition(null, value)

    fun toBitmap(forExport: Boolean): Bitmap

    suspend fun drawLayer(canvas: Canvas)
}
