package editormenu

import android.view.View

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView

/**
 * The image menu's taps. Kind 0 gets the picked colour; the others get the tapped view, and the
 * lock (6) and unlock (2) buttons flip the lock first.
 */
class ImageActionClickListener(
    private val menuView: EditorMenuImageView,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        val item = menuView.item
        when (kind) {
            0 -> menuView.colorCallback?.invoke(item, arg as String)
            2, 6 -> {
                menuView.setItem(item.copy(isLocked = !item.isLocked))
                menuView.callback?.invoke(arg as View, menuView.item)
            }
            else -> menuView.callback?.invoke(arg as View, item)
        }
    }
}
