/*
 * Turns the template's background into an editor background item, copies its image through the
 * activity's cache store, and applies it. Building the item and copying the image run on
 * Dispatchers.IO, and EditorBackgroundCoroutine runs on Dispatchers.Main inside that block. This
 * class does not show the editor controls afterwards. The call suspends until the coroutine
 * returns.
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

class LoadBackgroundTask(
    private val template: Template,
    private val activity: LayerEditorActivity,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val background = template.background
            val aspectRatio = activity.aspectRatio
            val backgroundViewId = activity.editorPreviewView.layerContainerView.backgroundView.id
            // Uses the template position and image width only when both a position and an image
            // exist; otherwise it uses a default LayerTransformInfo. A missing label becomes the
            // common background string.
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
            // A null uri, meaning no background image, skips the copy and leaves the stored item
            // without an image.
            val storedUri = item.uri?.let { activity.cacheStore.storeUri(it) }
            val storedItem = item.copy(uri = storedUri)
            // Main-dispatcher work is nested in the IO block, so invoke resumes only after the
            // background coroutine has finished.
            withContext(Dispatchers.Main) {
                EditorBackgroundCoroutine(activity, storedItem).apply {
                    invoke()
                }
            }
        }
    }

}
