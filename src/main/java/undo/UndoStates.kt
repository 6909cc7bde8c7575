package undo

import app.editor.menu.LayerItem
import app.editor.support.MultiCallbacks
import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import layeraction.LayerEffectType

/** A layer change: [layer] is the layer after it, [otherLayer] the one before, [value] its list index. */
open class LayerChangeState(
    @JvmField val type: LayerEffectType,
    @JvmField val layer: LayerItem,
    @JvmField val otherLayer: LayerItem?,
    @JvmField val value: Int
) : UndoRedoLayerState()

/** A canvas resize. */
class ResizeState(@JvmField val result: ResizeActivity.ResizeResult) : UndoRedoLayerState()

fun createUndoState(
    layer: LayerItem,
    type: LayerEffectType,
    otherLayer: LayerItem? = null,
    index: Int = 0
): UndoRedoLayerState = MultiCallbacks.createItemAction(layer, type, otherLayer, index, 0)
