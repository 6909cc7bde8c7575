package callback

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo

/** Told a layer's id and its transform before and after a finished gesture. */
typealias TransformCallback = (Int, LayerTransformInfo, LayerTransformInfo) -> Unit
