/*
 * Receives the resize screen's result, applies the chosen size to the layer editor, and then
 * pushes a resize state so the change can be undone.
 */
package layereditor

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import undo.ResizeState

/** Applies the size picked on the resize screen and records it for undo. */
class ResizeResultHandler(private val activity: LayerEditorActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled screen, a missing intent or a missing "result" extra changes nothing and
        // records no undo step.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val resize = data.getParcelableExtra<ResizeActivity.ResizeResult>("result") ?: return
        activity.applyResizeResult(resize)
        activity.pushUndoState(ResizeState(resize))
    }
}
