package submenu

import com.google.android.material.slider.Slider

import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView

/**
 * The shadow menu's sliders (0 intensity, 1 blur, 2 distance, 3 direction). Only a move by the
 * user rebuilds the shadow; values set while binding a shadow are not reported back.
 */
class ShadowSliderListener(
    private val menuView: EditorSubMenuShadowView,
    private val kind: Int
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) menuView.applyEditedShadow()
    }
}
