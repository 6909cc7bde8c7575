package ixvelio.app.valvotec.screen.picker

import android.content.Context
import android.provider.MediaStore

import callbacks.DispatchLambda

import media.GalleryImage

/** The device's pictures, read from the media store. */
class GalleryRepository(@JvmField val context: Context) {

    /** Every picture, newest first; a row that cannot be read is left out. */
    fun queryImages(): List<GalleryImage> {
        val toImage = DispatchLambda(this, 20)
        val columns = arrayOf("_id", "bucket_display_name", "date_added")
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, "date_added DESC"
        ) ?: return emptyList()
        return cursor.use {
            buildList {
                while (it.moveToNext()) (toImage.invoke(it) as GalleryImage?)?.let(::add)
            }
        }
    }
}
