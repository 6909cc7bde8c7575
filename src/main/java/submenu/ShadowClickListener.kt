package submenu

import android.view.View

import app.valvotec.util.LayerHelpers

import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

/**
 * The shadow menu's taps: 0 the on/off switch, 2-5 the presets Below, Right, BelowRight and
 * BelowLeft, 6 reset (back to the default shadow for the layer).
 */
class ShadowClickListener(
    private val menuView: EditorSubMenuShadowView,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> menuView.applyEditedShadowOrElse { menuView.applyShadow(LayerShadow.None) }
            2 -> applyPreset(LayerShadow.Below)
            3 -> applyPreset(LayerShadow.Right)
            4 -> applyPreset(LayerShadow.BelowRight)
            5 -> applyPreset(LayerShadow.BelowLeft)
            else -> {
                menuView.currentShadow = LayerShadow.BelowRight
                menuView.setItem(LayerHelpers.copy(menuView.inputItem, shadow = LayerShadow.None))
            }
        }
    }

    private fun applyPreset(preset: LayerShadow) {
        menuView.currentShadow = preset
        menuView.applyShadow(preset)
    }
}
