package x7

import android.content.Context
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest

/** Coil's image loader of a context; [b] enqueues a request. */
class g_2(private val loader: ImageLoader) {
    fun b(request: ImageRequest) = loader.enqueue(request)

    companion object {
        @JvmStatic
        fun c(context: Context): g_2 = g_2(context.imageLoader)
    }
}
