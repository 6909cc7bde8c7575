package submenu

import com.google.android.material.slider.Slider

import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView

/** The outline menu's sliders (0 size, 1 blur); only a move by the user rebuilds the outline. */
class OutlineSliderListener(
    private val menuView: EditorSubMenuOutlineView,
    private val kind: Int
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) menuView.applyEditedOutline()
    }
}
