// Stands in for a shrunk undo-step factory (createUndoState with a transform action), residue.
package history

import app.editor.menu.LayerItem
import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState
import layeraction.LayerEffectType
import transform.TransformAction
import undo.createUndoState

object UndoStep {
    /** A transform step: [layer] after the gesture, [previous] before it. */
    fun create(layer: LayerItem, action: TransformAction, previous: LayerItem, index: Int?, mask: Int): UndoRedoLayerState =
        createUndoState(layer, LayerEffectType.TRANSFORM, previous, index ?: 0)
}
