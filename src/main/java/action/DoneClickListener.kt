package action

import android.view.View

import callback.MenuDoneListener

import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView

/** Done in the outline (kind 3) or shadow (kind 4) menu: the listener gets the edited layer. */
class DoneClickListener(
    private val kind: Int,
    private val listener: MenuDoneListener,
    private val menuView: View
) : (View) -> Unit {

    override fun invoke(view: View) {
        val item = if (kind == 4) {
            (menuView as EditorSubMenuShadowView).inputItem
        } else {
            (menuView as EditorSubMenuOutlineView).inputItem
        }
        listener(item)
    }
}
