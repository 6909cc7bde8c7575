package submenu

import android.view.View

import app.valvotec.util.LayerHelpers

import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline

/** The outline menu's taps: 0 the on/off switch, 2 reset (back to the default outline). */
class OutlineClickListener(
    private val menuView: EditorSubMenuOutlineView,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (kind == 0) {
            // The switch has already flipped when the click arrives.
            if (menuView.binding.viewTop.switchOnOff.isChecked) {
                menuView.applyEditedOutline()
            } else {
                menuView.bindOutline(LayerOutline.None)
                menuView.updateOutline(LayerOutline.None)
            }
        } else {
            menuView.setItem(LayerHelpers.copy(menuView.inputItem, outline = LayerOutline.None))
        }
    }
}
