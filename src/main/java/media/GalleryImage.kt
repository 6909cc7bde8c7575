package media

import android.net.Uri

/** One image of the device gallery: its album name, content Uri and date added (seconds). */
data class GalleryImage(val bucketName: String, val uri: Uri, val dateAdded: Long)
