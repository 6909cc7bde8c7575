/*
 * Rescales the editor's layers after a resize. It reads every layer's transform, applies the new
 * aspect ratio, and works out the size the old content takes inside the new frame for FILL or FIT.
 * It then moves each layer's center and scales it to match, and pushes the results to the matching
 * views. Any other resize type throws.
 */
package app.editor.layer

import android.util.Size
import android.view.View
import transform.TransformableLayerView
import app.valvotec.util.UiHelpers
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity

/**
 * Applies the result of a [ResizeActivity] to the layer editor,
 * scaling and repositioning all layers and updating the aspect ratio.
 */
internal class ResizeApplier(
    private val activity: LayerEditorActivity,
    private val result: ResizeActivity.ResizeResult
) {
    fun apply() {
        // 1) Snapshot existing layer transforms
        val currentLayers = activity.layerItems
        // The transforms are read before applyAspectRatio runs, so they describe the layout from
        // before the change.
        val oldTransforms = currentLayers.map { layer ->
            val info = activity.editorPreviewView.getLayerTransformInfo(layer.layerId)
            layer to info
        }

        // 2) Apply the new aspect ratio & output size
        val newAspectRatio = result.newAspectRatio
        activity.applyAspectRatio(newAspectRatio)

        val oldRatio = result.originalAspectRatio.getRatio()
        // FIT keeps the old ratio inside the new frame. For example, a new frame of 1000x1000 with
        // an old ratio of 2.0 gives 1.0, which is not greater than 2.0, so the size is 1000x500.
        val newSize = when (result.type) {
            "FILL" -> UiHelpers.coveringSize(oldRatio, newAspectRatio.width, newAspectRatio.height)
            "FIT" -> {
                val width = newAspectRatio.width
                val height = newAspectRatio.height
                if (width.toFloat() / height.toFloat() > oldRatio) {
                    Size((height.toFloat() * oldRatio).toInt(), height)
                } else {
                    Size(width, (width.toFloat() / oldRatio).toInt())
                }
            }
            else -> throw IllegalStateException("Illegal Resize Type: ${result.type}")
        }

        // 3) Compute new transforms for existing layers
        val newTransforms = oldTransforms.map { (layer, oldInfo) ->
            if (oldInfo == null) return@map layer to null
            // Centers are fractions around 0.5, so only the offset from the middle is scaled. In
            // the 1000x500 FIT case, centerY 0.9 becomes 0.4 × 0.5 + 0.5 = 0.7, and centerX is
            // unchanged.
            val newCenterX = (oldInfo.centerX - 0.5F) * newSize.width / newAspectRatio.width + 0.5F
            val newCenterY = (oldInfo.centerY - 0.5F) * newSize.height / newAspectRatio.height + 0.5F
            // imageWidth is carried over by the ratio of the new frame width to the width the
            // layer was laid out against. For example, 300 against an aspectWidth of 600 becomes
            // 500 in a 1000-wide frame.
            val newImageWidth = oldInfo.imageWidth * newAspectRatio.width / oldInfo.aspectWidth
            // The scale factor comes from the width only, and it is applied to both scaleX and
            // scaleY.
            val newScale = newSize.width.toFloat() / newAspectRatio.width
            val newInfo = oldInfo.copy(
                scaleX = oldInfo.scaleX * newScale,
                scaleY = oldInfo.scaleY * newScale,
                centerX = newCenterX,
                centerY = newCenterY,
                imageWidth = newImageWidth,
                aspectWidth = newAspectRatio.width
            )
            layer to newInfo
        }

        // 4) Apply new transforms to views
        newTransforms.forEach { (layer, info) ->
            if (info == null) return@forEach
            // Views are looked up by layer id. A layer whose view is missing or is not a
            // TransformableLayerView is left as it is.
            val layerView = activity.editorPreviewView
                .layerContainerView
                .findViewById<View>(layer.layerId) as? TransformableLayerView
            layerView?.setTransform(info)
        }
    }
}
