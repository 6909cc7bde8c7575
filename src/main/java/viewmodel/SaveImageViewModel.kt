package viewmodel

import android.graphics.BitmapFactory
import android.net.Uri
import app.valvotec.util.AppHelpers
import base.BaseViewModel

/** The save popup's view model: reads the saved image's size. */
class SaveImageViewModel : BaseViewModel() {
    /** Width and height of the image at [uri], or null when it cannot be read. */
    fun getImageInfoFromFileUri(uri: Uri): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching {
            AppHelpers.application.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        }
        return if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
    }
}
