package app.editor.layer

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.util.isPremiumUser
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * The editor's fragment results, by kind: 0 the insert sheet's pick (an image Uri, a graphic shape
 * or a stock photo) becomes a new layer or replaces the pending image layer; 1 the background
 * sheet's pick (an image Uri, a graphic shape or a stock photo) becomes the background; 2 the download gate let the save through. A pro graphic waits for a purchase first.
 */
class LayerResultListener(private val activity: LayerEditorActivity, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind == 2) {
            activity.saveTemplate()
            return
        }
        @Suppress("DEPRECATION")
        val data = result.get("data") ?: return
        if (data is ImageGraphicShape && data.requiredPro == true && !isPremiumUser()) {
            // Runs when the premium screen comes back with RESULT_OK (EditorActivityResultHandler 0).
            activity.pendingAction = { ResizeShapeAction(activity, data, kind).invoke() }
            activity.replaceImageLauncher.launch(Intent(activity, PremiumPlanActivity::class.java))
            return
        }
        val target = activity.pendingImageLayerId?.let { activity.findLayerItemById(it) } as? EditorMenuImageItem
        activity.lifecycleScope.launch {
            when {
                kind == 1 && data is Uri -> BackgroundUriApplier(activity, data).apply()
                kind == 1 && data is StockPhotoItem -> BackgroundUriApplier(activity, data.url.toUri()).apply()
                data is ImageGraphicShape -> ResizeShapeAction(activity, data, kind).invoke()
                data is StockPhotoItem -> if (target == null) StockPhotoApplier(data, activity).apply()
                    else StockPhotoLayerApplier(data, activity, target).apply()
                data is Uri -> insertImage(data, target)
            }
        }
    }

    /** A picked image as a new layer, or in place of [target] keeping its place and effects. */
    private suspend fun insertImage(uri: Uri, target: EditorMenuImageItem?) {
        val ratio = activity.aspectRatio
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        val width = options.outWidth.coerceAtLeast(1)
        val height = options.outHeight.coerceAtLeast(1)
        // A new image fits in half the canvas.
        val scale = min(ratio.width / 2f / width, ratio.height / 2f / height)
        val picked = EditorMenuImageItem(
            uri, "", target?.layerId ?: View.generateViewId(),
            LayerTransformInfo(imageWidth = (width * scale).toInt(), aspectWidth = ratio.width)
        )
        val item = ImageItemResolver(activity, picked).resolve() ?: return
        if (target == null) {
            activity.addLayer(item)
        } else {
            val transformInfo = target.transformInfo.copy(
                imageWidth = item.transformInfo.imageWidth,
                aspectWidth = item.transformInfo.aspectWidth
            )
            activity.updateLayer(
                target,
                target.copy(
                    uri = item.uri, transformInfo = transformInfo, isFlipHorizontal = false, isFlipVertical = false,
                    adjustment = null, isBackgroundRemoved = false, isGraphic = false, originalUri = null
                )
            )
        }
    }
}
