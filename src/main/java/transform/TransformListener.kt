/*
 * Turns the end of a layer's gesture into an undo step. The step holds a copy of the layer with
 * its new transform and a copy with its old one, so undo can restore the old placement.
 */
package transform

import app.valvotec.util.LayerHelpers
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import layeraction.LayerEffectType
import undo.createUndoState

/** Kind 3: records a finished drag, pinch or rotation of a layer as one undo step. */
class TransformListener(
    private val activity: LayerEditorActivity,
    private val kind: Int
) : (Int, LayerTransformInfo, LayerTransformInfo) -> Unit {

    override fun invoke(layerId: Int, before: LayerTransformInfo, after: LayerTransformInfo) {
        // A gesture that left the transform unchanged records nothing.
        if (before == after) return
        // An id with no layer item is ignored.
        val item = activity.findLayerItemById(layerId) ?: return
        activity.pushUndoState(
            createUndoState(
                LayerHelpers.copy(item, transformInfo = after),
                LayerEffectType.TRANSFORM,
                LayerHelpers.copy(item, transformInfo = before)
            )
        )
    }
}
