package actions

import app.editor.menu.LayerItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import layeraction.LayerEffectType
import undo.LayerChangeState

/** An undo entry for one layer; the index is 0 when none is given. */
abstract class ItemAction(type: LayerEffectType, layer: LayerItem, otherLayer: LayerItem?, index: Int?) :
    LayerChangeState(type, layer, otherLayer, index ?: 0)

/** An undo entry for an image or the background layer. */
class GraphicItemAction : ItemAction {
    constructor(item: EditorMenuImageItem, type: LayerEffectType, index: Int?, old: EditorMenuImageItem?) :
        super(type, item, old, index)

    constructor(item: EditorMenuBackgroundItem, type: LayerEffectType, old: EditorMenuBackgroundItem?) :
        super(type, item, old, 0)
}

/** An undo entry for a text layer. */
class TextItemAction(item: EditorMenuTextItem, type: LayerEffectType, index: Int?, old: EditorMenuTextItem?) :
    ItemAction(type, item, old, index)
