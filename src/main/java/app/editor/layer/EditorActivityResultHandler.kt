/*
 * Handles a result returned to the layer editor, with the behavior chosen by the type given at
 * construction. For type 0, a successful result runs the activity's pending action once and then
 * clears it. Any other type reads a RemovingImageData extra named "data". If no pending image
 * layer id is set, the data becomes a new selected layer; otherwise it replaces the image of that
 * layer in place. Both paths record the change in history.
 */
package app.editor.layer

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.render.CommonUtils.Companion.toConcept
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData

class EditorActivityResultHandler(
    private val activity: LayerEditorActivity,
    private val type: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                // If the result is not RESULT_OK, the pending action stays set, so a later
                // successful result can still run it.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.pendingAction?.invoke()
                    // The action is cleared after it runs, so one result never triggers it twice.
                    activity.pendingAction = null
                }
            }

            else -> {
                // This branch ignores resultCode: any result that carries the extra is applied,
                // and a missing intent or extra ends quietly.
                val data = result.data ?: return
                val removingImageData = data.getParcelableExtra<RemovingImageData>("data") ?: return
                val targetLayerId = activity.pendingImageLayerId

                when (targetLayerId) {
                    null -> {
                        val templateItem =
                            activity.createLayerFromConcept(removingImageData.toConcept(activity.aspectRatio))
                                ?: return
                        activity.addLayer(
                            layerToAdd = templateItem,
                            selectLayer = true,
                            addToHistory = true
                        )
                    }

                    else -> {
                        // The id must name an existing image layer; otherwise this cast throws.
                        val current = activity.findLayerItemById(targetLayerId) as EditorMenuImageItem
                        // The new item is built with the current layerId, so the replacement keeps
                        // the layer's identity.
                        val newTemplate =
                            EditorMenuImageItem.create(
                                removingImageData.toConcept(
                                    activity.aspectRatio
                                ), activity.aspectRatio, current.layerId
                            )
                                ?: return
                        // Only the width fields come from the new image; the layer keeps the rest
                        // of its current transform.
                        val updatedTransform =
                            current.transformInfo.copy(
                                imageWidth = newTemplate.transformInfo.imageWidth,
                                aspectWidth = newTemplate.transformInfo.aspectWidth
                            )
                        // Flips are reset and the adjustment dropped, so the new image starts
                        // unflipped and unadjusted.
                        val updatedLayer =
                            current.copy(
                                uri = newTemplate.uri,
                                title = newTemplate.title,
                                transformInfo = updatedTransform,
                                isFlipHorizontal = false,
                                isFlipVertical = false,
                                adjustment = null
                            )
                        activity.updateLayer(
                            oldItem = current,
                            newItem = updatedLayer,
                            addToHistory = true
                        )
                    }
                }
            }
        }
    }
}
