package loading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

/** Loads an image into a bitmap of its own (the caller may recycle it), or null. */
object BitmapLoader {
    suspend fun getBitmap(context: Context, uri: Uri?): Bitmap? {
        if (uri == null) return null
        val request = ImageRequest.Builder(context)
            .data(uri)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .build()
        return (Coil.imageLoader(context).execute(request).drawable as? BitmapDrawable)?.bitmap
    }
}
