package editormenu

import android.view.View

import app.editor.menu.EditorMenuClickHandler

import ixvelio.app.valvotec.customview.ColorEpoxyController

/** Hands a picked colour from the text menu's colour row to its click handler. */
class ColorCallbacks(
    private val handler: EditorMenuClickHandler,
    private val view: View
) : ColorEpoxyController.Callbacks {
    override fun onColorSelected(color: String) = handler(color)
}
