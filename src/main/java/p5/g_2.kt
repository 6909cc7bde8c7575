package p5

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ImageRequest

/** Coil's ImageRequest.Builder: [c] is the data, [d] the target, c() crossfades, [b] the placeholder, [a] builds. */
class g_2(context: Context) {
    private val builder = ImageRequest.Builder(context)

    var c: Any? = null

    fun d(target: ImageView) {
        builder.target(target)
    }

    fun c() {
        builder.crossfade(true)
    }

    fun b(@DrawableRes placeholder: Int) {
        builder.placeholder(placeholder)
    }

    fun a(): ImageRequest = builder.data(c).build()
}
