package ixvelio.app.valvotec.screen.removebg.dialog

import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A photo with its background removed: the original, the cut-out, its mask and a preview, the
 * object's label, the original's bounds and the object's bounds within it.
 */
@Parcelize
data class RemovingImageData(
    val originUri: Uri,
    val objecturi: Uri,
    val maskUri: Uri?,
    val previewUri: Uri?,
    val label: String?,
    val originBox: Rect,
    val objectBox: Rect
) : Parcelable
