package thumbnails

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri

import coil.load

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView

/** Shows a layer's thumbnail. */
object ThumbnailBinder {
    /** The image at [uri] when there is one (as the canvas draws it), otherwise a [color] swatch. */
    @JvmStatic
    fun bind(view: EditorMenuThumbnailImageView, color: String?, uri: Uri?) {
        if (uri != null || color == null) {
            view.load(uri)
        } else {
            view.setImageDrawable(ColorDrawable(Color.parseColor(color)))
        }
    }
}
