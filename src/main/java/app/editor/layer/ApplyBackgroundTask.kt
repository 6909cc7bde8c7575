/*
 * Turns the template's background into an editor background item, copies its image through the
 * activity's cache store, applies it, and then shows the editor controls. Building the item and
 * copying the image run on Dispatchers.IO. EditorBackgroundCoroutine is run on Dispatchers.Main
 * inside that block. The call suspends until all of this is done.
 */
package app.editor.layer

import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem

class ApplyBackgroundTask(
    private val template: Template,
    private val activity: LayerEditorActivity
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val background = template.background
            val aspectRatio = activity.aspectRatio
            val backgroundViewId = activity.editorPreviewView.layerContainerView.backgroundView.id
            // The transform is built only when the background has both a position and an image; if
            // either is null, a default LayerTransformInfo is used. The title falls back to the
            // common background string when label is null.
            val item = EditorMenuBackgroundItem(
                color = background.color,
                uri = background.image?.getOptimizePath()?.let { it.toUri() },
                title = background.label ?: activity.getString(R.string.common_background),
                layerId = backgroundViewId,
                transformInfo = background.position?.let { position ->
                    background.image?.let { image ->
                        LayerTransformInfo(
                            position.rotation360,
                            position.sclX,
                            position.sclY,
                            position.center.x,
                            position.center.y,
                            image.width.toInt(),
                            aspectRatio.width
                        )
                    }
                } ?: LayerTransformInfo()
            )
            // With no background image, uri is null, nothing is stored and the copied item keeps a
            // null uri.
            val storedUri = item.uri?.let { activity.cacheStore.storeUri(it) }
            val storedItem = item.copy(uri = storedUri)
            // The outer IO block resumes only after the coroutine returns on the main dispatcher.
            withContext(Dispatchers.Main) {
                EditorBackgroundCoroutine(activity, storedItem).apply {
                    invoke()
                }
            }
        }
        // Runs only after the whole IO block has finished, so the controls appear once the
        // background has been applied.
        activity.showEditorControls()
    }

}
