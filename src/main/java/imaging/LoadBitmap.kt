package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/** The image at the uri as a software bitmap, or null when it cannot be loaded. */
suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? {
    val request = ImageRequest.Builder(context).data(uri).allowHardware(false).build()
    val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
    return (result.drawable as? BitmapDrawable)?.bitmap?.copy(Bitmap.Config.ARGB_8888, false)
}
