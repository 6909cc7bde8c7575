package submenu

import android.view.View

import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView

/** A colour picked in the outline (kind 0) or shadow (kind 1) menu rebuilds that effect. */
class ColorSelectionCallbacks(
    private val menuView: View,
    private val kind: Int
) : ColorEpoxyController.Callbacks {

    override fun onColorSelected(color: String) {
        if (kind == 1) {
            (menuView as EditorSubMenuShadowView).applyEditedShadow()
        } else {
            (menuView as EditorSubMenuOutlineView).applyEditedOutline()
        }
    }
}
