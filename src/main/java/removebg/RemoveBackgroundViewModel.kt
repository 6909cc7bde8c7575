/*
 * Fills the shared CutoutSession for the refine screen. load decodes the original photo off the
 * main thread, then either decodes the saved mask or asks the removal server for a new one. It
 * publishes the mask, original and masked cut-out, or sets an error load state on failure.
 * retryRemoveBackground reloads without the mask to force a fresh removal, and updateCutout
 * records an editor state.
 */
package removebg

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.valvotec.util.AppHelpers
import base.BaseViewModel
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The refine screen's images: the original photo and its cut-out, loaded from the removal's result. */
class RemoveBackgroundViewModel : BaseViewModel() {
    val originalImage: StateFlow<Bitmap?> = CutoutSession.original
    val cutoutImage: StateFlow<Bitmap?> = CutoutSession.cutout

    /** Loads the photo and its mask; with no mask the background is removed again. */
    fun load(data: RemovingImageData) {
        CutoutSession.data = data
        // A new load drops any crop left from the previous cut-out.
        CutoutSession.cropRect = null
        CutoutSession.maskPath = data.maskUri?.path
        viewModelScope.launch {
            CutoutSession.loadState.value = null
            // Any failure becomes null here, whether a null stream, an undecodable image from
            // decode's non-null checks, or a server error.
            val loaded = runCatching {
                withContext(Dispatchers.IO) {
                    val original = decode(data.originUri)
                    val mask = data.maskUri?.let { decode(it) }
                        ?: RemovalServer.removeBackground(AppHelpers.application.getString(R.string.remove_background_endpoint), original).mask
                    original to mask
                }
            }.getOrNull()
            if (loaded == null) {
                CutoutSession.loadState.value = RemoveBackgroundError()
                return@launch
            }
            // The base mask is set before the flows emit, so cut-out collectors already find its
            // mask.
            CutoutSession.baseMask = loaded.second
            CutoutSession.original.value = loaded.first
            CutoutSession.cutout.value = applyMask(loaded.first, loaded.second)
        }
    }

    fun retryRemoveBackground() {
        CutoutSession.data?.let { load(it.copy(maskUri = null)) }
    }

    /** Keeps a cut-out state the editor went back to. */
    fun updateCutout(cutout: Bitmap?, maskPath: String?, cropRect: Rect?, save: Boolean) {
        // A null cut-out keeps the current image, while maskPath and cropRect are always replaced.
        if (cutout != null) CutoutSession.cutout.value = cutout
        CutoutSession.maskPath = maskPath
        CutoutSession.cropRect = cropRect
    }

    /**
     * Copied to a mutable ARGB_8888 bitmap so it can be drawn on.
     */
    private fun decode(uri: Uri): Bitmap =
        AppHelpers.application.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }!!
            .copy(Bitmap.Config.ARGB_8888, true)

    companion object {
        /** The original with only the pixels the mask keeps. */
        fun applyMask(original: Bitmap, mask: Bitmap): Bitmap {
            val result = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // The mask is stretched to the original's size; SRC_IN then keeps each original pixel
            // only where the mask is opaque, scaled by the mask's alpha.
            canvas.drawBitmap(mask, null, Rect(0, 0, original.width, original.height), null)
            canvas.drawBitmap(original, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
            return result
        }
    }
}
