package callbacks

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

/**
 * A layer menu's option taps by kind. Kind 13 (background menu): Replace runs the delegate, the
 * other options go to the editor's layer options.
 */
class DelegatingCallback(
    private val kind: Int,
    private val activity: LayerEditorActivity,
    private val delegate: () -> Unit
) : MenuOptionCallback {

    override fun invoke(first: Any?, second: Any?): Any? {
        val view = first as android.view.View
        if (view.id == R.id.btn_replace) {
            delegate()
        } else {
            activity.handleLayerOption(view, second as app.editor.menu.LayerItem)
        }
        return Unit
    }
}
