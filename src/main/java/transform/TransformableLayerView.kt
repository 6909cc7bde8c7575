package transform

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo

/** A layer view whose place on the canvas is read and set as a LayerTransformInfo. */
interface TransformableLayerView {
    val transformInfo: LayerTransformInfo

    fun setTransform(info: LayerTransformInfo?)
}
