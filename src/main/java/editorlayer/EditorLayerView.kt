package editorlayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import transform.TransformableLayerView

/**
 * A layer on the editor canvas. getView() is the view that is moved, scaled and rotated;
 * getParentView() is the frame its centre fractions refer to. initialInfo is the last transform
 * set, kept in step with moves so a new layout puts the view back where it was.
 */
interface EditorLayerView : TransformableLayerView {
    var initialInfo: LayerTransformInfo

    fun getView(): View

    fun getParentView(): View?

    fun setPosition(x: Float?, y: Float?)

    fun updateScaleX(value: Float)

    fun updateX(value: Float)

    fun updateRotation(value: Float)

    fun updateScaleY(value: Float)

    fun updateY(value: Float)

    fun toBitmap(forExport: Boolean): Bitmap

    suspend fun drawLayer(canvas: Canvas)
}
