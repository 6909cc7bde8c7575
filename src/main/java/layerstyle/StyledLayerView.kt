package layerstyle

import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

/** A layer view that draws a shadow and an outline. */
interface StyledLayerView {
    fun setShadow(shadow: LayerShadow)

    fun setOutline(outline: LayerOutline)
}
