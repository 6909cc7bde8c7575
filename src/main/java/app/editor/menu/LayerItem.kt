package app.editor.menu

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

/** One layer of the editor: the background, an image or a text. */
interface LayerItem {
    val title: String
    val layerId: Int
    val transformInfo: LayerTransformInfo
    val isLocked: Boolean
    val isShow: Boolean
    val isSample: Boolean
    val shadow: LayerShadow
    val outline: LayerOutline
}
