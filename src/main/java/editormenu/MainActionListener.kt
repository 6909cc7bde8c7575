/*
 * Maps a fixed button kind to one of the menu view's callbacks, reading the callback at tap time.
 */
package editormenu

import android.view.View

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView

/** The main menu's buttons: 0 resize, 1 add text, 2 insert. */
class MainActionListener(
    private val menuView: EditorMenuMainView,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Any kind other than 0 or 1 goes to insert, and a null callback makes the tap do nothing.
        when (kind) {
            0 -> menuView.resizeCallback?.invoke()
            1 -> menuView.addTextCallback?.invoke()
            else -> menuView.insertCallback?.invoke()
        }
    }
}
