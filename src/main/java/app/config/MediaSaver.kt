package app.config

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import java.io.File

/** Writes the editor's images: gallery entries and cache files. */
class MediaSaver(val context: Context) {

    /** Saves the bitmap as a cache file named after [name] and the time; its path, or null on failure. */
    fun saveBitmap(bitmap: Bitmap, name: String, format: Bitmap.CompressFormat): String? = try {
        val extension = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        val file = File(context.cacheDir, "$name${System.currentTimeMillis()}$extension")
        file.outputStream().use { bitmap.compress(format, 100, it) }
        file.path
    } catch (e: Exception) {
        null
    }

    companion object {
        /** A gallery entry named by the current time, with the format's mime type and dates. */
        @JvmStatic
        fun createContentValues(format: Bitmap.CompressFormat): ContentValues {
            val now = System.currentTimeMillis()
            val png = format == Bitmap.CompressFormat.PNG
            return ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "$now" + if (png) ".png" else ".jpg")
                put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
                put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
                put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000)
            }
        }
    }
}
