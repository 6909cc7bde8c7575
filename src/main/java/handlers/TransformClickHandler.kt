package handlers

import android.view.View

import callbacks.TransformMenuCallback

import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView

/** Done in the transform menu: the listener gets the transformed layer. */
class TransformClickHandler(
    private val kind: Int,
    private val listener: TransformMenuCallback,
    private val menuView: EditorSubMenuTransformView
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener.invoke(menuView.transformItem)
    }
}
