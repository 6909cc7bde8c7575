package editormenu

import android.view.View

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView

/**
 * The background menu's taps. Kinds 0-4 get the tapped view (replace, transform, lock, delete,
 * unlock; lock and unlock flip the lock first); kind 5 gets the picked colour.
 */
class ActionClickListener(
    private val menuView: EditorMenuBackgroundView,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        val item = menuView.item
        when (kind) {
            // A colour replaces an image background too, since a uri is drawn over a colour.
            5 -> menuView.replaceColorCallback?.invoke(item.copy(color = arg as String, uri = null))
            2, 4 -> {
                menuView.setItem(item.copy(isLocked = !item.isLocked))
                menuView.callback?.invoke(arg as View, menuView.item)
            }
            else -> menuView.callback?.invoke(arg as View, item)
        }
    }
}
