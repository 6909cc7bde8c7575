package submenu

import android.view.View

import app.valvotec.util.LayerHelpers

import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView

/**
 * The transform menu's taps: 0 flip horizontally, 1 flip vertically, 2 rotate by 90 degrees,
 * 3 reset to the transform the menu opened with, 4 the switch (off shows the layer unrotated and
 * unflipped, on restores the opening transform). A flip follows the screen: a layer turned
 * sideways flips on its other axis.
 */
class TransformClickListener(
    private val menuView: EditorSubMenuTransformView,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val current = menuView.transformItem
        val info = current.transformInfo
        val sideways = EditorSubMenuTransformView.isSideways(info.rotation)
        val newItem = when (kind) {
            0 -> LayerHelpers.copy(current, transformInfo = if (sideways) info.copy(scaleY = -info.scaleY) else info.copy(scaleX = -info.scaleX))
            1 -> LayerHelpers.copy(current, transformInfo = if (sideways) info.copy(scaleX = -info.scaleX) else info.copy(scaleY = -info.scaleY))
            2 -> LayerHelpers.copy(current, transformInfo = info.copy(rotation = (info.rotation + 90f) % 360f))
            4 -> if (menuView.binding.viewTop.switchOnOff.isChecked) {
                menuView.item
            } else {
                val opened = menuView.item.transformInfo
                LayerHelpers.copy(current, transformInfo = opened.copy(rotation = 0f, scaleX = Math.abs(opened.scaleX), scaleY = Math.abs(opened.scaleY)))
            }
            else -> menuView.item
        }
        EditorSubMenuTransformView.applyTransform(menuView, newItem)
    }
}
