package app.editor.layer

import android.net.Uri
import app.valvotec.util.DisplayHelpers
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

/**
 * Applies a new background URI to the layer editor.
 */
internal class BackgroundUriApplier(
    private val activity: LayerEditorActivity,
    private val uri: Uri
) {
    suspend fun apply() {
        DisplayHelpers.showEditorLoading(activity)
        val cacheStore = activity.cacheStore
        // If caching fails, nothing changes: the background keeps its old source and transform.
        val storedUri = cacheStore.storeUri(uri) ?: return
        // Replaces the background source and resets its transform to the defaults
        val newBackgroundItem = activity.layerController.backgroundItem.copy(
            null,
            storedUri,
            transformInfo = LayerTransformInfo()
        )

        // Clears the current selection before the background layer is swapped.
        activity.editorPreviewView.resetSelection()
        activity.updateLayer(activity.backgroundMenuItem, newBackgroundItem, true, true)
    }
}
