package target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with the loaded image as a new bitmap [width] px wide (height kept in
 * ratio), or with null when the load fails.
 */
class BitmapTarget(
    private val continuation: Continuation<Bitmap?>,
    private val width: Int,
    private val errorContinuation: Continuation<Bitmap?>
) : Target {

    override fun onSuccess(result: Drawable) {
        val w = result.intrinsicWidth
        val h = result.intrinsicHeight
        val bitmap = if (w > 0 && h > 0) {
            result.toBitmap(width, maxOf(1, h * width / w), Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
        } else {
            null
        }
        continuation.resume(bitmap)
    }

    override fun onError(error: Drawable?) {
        errorContinuation.resume(null)
    }
}
