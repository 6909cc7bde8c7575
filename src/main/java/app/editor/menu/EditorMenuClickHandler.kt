/*
 * Dispatches one menu event to the view's callbacks by integer kind: kind 0 passes a color string,
 * other kinds pass the clicked View, first toggling the item's lock for kind 2 and unlisted kinds.
 */
package app.editor.menu

import android.view.View
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView

class EditorMenuClickHandler(
    private val menuView: EditorMenuTextView,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (kind) {
            // Kind 0 receives the picked color instead of a clicked view.
            0 -> {
                // Any non-String argument throws ClassCastException here.
                val color = arg as String
                menuView.colorCallback?.invoke(menuView.item, color)
            }

            else -> onClick(arg as View)
        }
    }

    private fun onClick(view: View) {
        when (kind) {
            1, 3, 4, 5, 6, 7, 8, 9, 10 ->
                menuView.callback?.invoke(view, menuView.item)

            2 -> {
                val item = menuView.item
                menuView.setItem(item.copy(isLocked = !item.isLocked))
                // Reading menuView.item after setItem hands the callback the toggled copy, e.g.
                // isLocked false becomes true.
                menuView.callback?.invoke(view, menuView.item)
            }

            else -> {
                val item = menuView.item
                menuView.setItem(item.copy(isLocked = !item.isLocked))
                menuView.callback?.invoke(view, menuView.item)
            }
        }
    }

}
