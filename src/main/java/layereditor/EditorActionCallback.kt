package layereditor

import androidx.lifecycle.lifecycleScope
import app.editor.layer.ResizeLauncher
import callbacks.ActionCallback
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.launch

/**
 * The editor's actions by kind: 0 discard and leave, 1 background sheet closed, 2 image sheet
 * closed, 5 replace the background, 6 layer list reordered, 7 insert an image, 8 resize,
 * 9 add a text.
 */
class EditorActionCallback(
    private val activity: LayerEditorActivity,
    private val kind: Int
) : () -> Unit, ActionCallback {

    override fun invoke() {
        when (kind) {
            0 -> {
                activity.needsCleanup = true
                activity.finish()
            }
            // A closed sheet gives the menu back to the layer it was opened for.
            1 -> activity.focusLayer(activity.editorPreviewView.getBackgroundId(), false)
            2 -> activity.pendingImageLayerId?.let { activity.focusLayer(it, false) }
            5 -> activity.showBackgroundSheet()
            6 -> activity.bringLayersToFront()
            7 -> activity.showImageMenuSheet(null)
            8 -> activity.lifecycleScope.launch { ResizeLauncher(activity).launch() }
            9 -> activity.showAddTextDialog()
        }
    }
}
