package editormenu

import android.view.View

import ixvelio.app.valvotec.customview.ColorEpoxyController

/** Hands a picked colour from a menu's colour row to [action]. */
class ColorCallbackAdapter(
    private val action: (Any) -> Unit,
    private val view: View
) : ColorEpoxyController.Callbacks {
    override fun onColorSelected(color: String) = action(color)
}
