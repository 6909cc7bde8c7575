/*
 * Wraps a TextItem as an editor menu layer and adds the shared LayerItem state with defaults.
 * Unlike the background item, it is not Parcelable.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import androidx.annotation.Keep

import app.editor.menu.LayerItem

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuTextItem(
    override val layerId: Int,
    val textItem: TextItem,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None
) : LayerItem {

    /**
     * The title is read from the text on each access, so it follows textItem.text.
     */
    override val title: String
        get() = textItem.text

    override val isSample: Boolean
        get() = false

}
