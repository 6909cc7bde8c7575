/*
 * Loads an image's bytes on the IO dispatcher, then publishes its measurements and a downsampled
 * preview to Compose state on the main thread. Any exception while reading, caching or decoding is
 * logged with the template id, label and origin path, and leaves both states unchanged.
 */
package app.imagepreview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import app.compose.ImageCacheFiles
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URL

private const val PREVIEW_WIDTH = 200

/**
 * Reads the image (the cached copy when [exists], else the origin, which is then cached), puts its
 * size in kB and pixels into [md5] and a preview about [PREVIEW_WIDTH] px wide into [bitmap].
 */
fun loadImagePreview(
    context: Context,
    imageUri: Uri,
    scope: CoroutineScope,
    exists: Boolean,
    image: Image,
    template: Template,
    label: String,
    originUri: Uri,
    md5: MutableState<MD5Value?>,
    bitmap: MutableState<Bitmap?>
) {
    scope.launch(Dispatchers.IO) {
        try {
            val bytes = if (exists) {
                // A null stream from the resolver throws here, and the catch below logs it.
                context.contentResolver.openInputStream(imageUri)!!.use { it.readBytes() }
            } else {
                val data = when (originUri.scheme) {
                    "http", "https" -> URL(originUri.toString()).openStream().use { it.readBytes() }
                    else -> context.contentResolver.openInputStream(originUri)!!.use { it.readBytes() }
                }
                // The origin bytes are cached before decoding, so a later decode failure still
                // leaves the file written.
                ImageCacheFiles.getTempFile(originUri.lastPathSegment).writeBytes(data)
                data
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // Bounds-only decode: no pixels, just outWidth and outHeight.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            val options = BitmapFactory.Options().apply {
                // Integer division: 1000 px wide gives 5, which the decoder rounds down to 4,
                // about 250 px; anything under 400 px gives 1, full size.
                inSampleSize = maxOf(1, bounds.outWidth / PREVIEW_WIDTH)
            }
            val preview = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            launch(Dispatchers.Main) {
                // Whole kB, truncated: 1500 bytes gives 1.
                md5.value = MD5Value(bytes.size / 1024L, bounds.outWidth, bounds.outHeight)
                bitmap.value = preview
            }
        } catch (e: Exception) {
            Log.w("ImagePreview", "${template.id} $label: ${image.originPath}", e)
        }
    }
}
