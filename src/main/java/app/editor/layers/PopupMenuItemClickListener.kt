package app.editor.layers

import android.view.View
import android.widget.PopupWindow
import app.valvotec.util.LayerHelpers
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView

/**
 * A row of the layer popup menu: 0 duplicate, 1 delete, 2 bring to front, 3 lock or unlock, 4 send
 * to back. The popup closes first.
 */
class PopupMenuItemClickListener(
    private val previewView: EditorPreviewView,
    private val targetView: View,
    private val popupWindow: PopupWindow,
    private val code: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        popupWindow.dismiss()
        val activity = previewView.context as LayerEditorActivity
        val item = activity.findLayerItemById(targetView.id) ?: return
        when (code) {
            0 -> activity.duplicateLayer(item)
            1 -> activity.removeLayer(item, true)
            3 -> activity.toggleLayerLock(LayerHelpers.copyOrNull(item, isLocked = !item.isLocked) ?: return)
            else -> {
                // The list shows the top layer first, so the front is index 0.
                activity.layerController.removeLayer(item)
                activity.binding.menuMain.addLayer(item, if (code == 2) 0 else activity.layerItems.size)
                activity.bringLayersToFront()
            }
        }
    }
}
