package ixvelio.app.valvotec.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a saved design was written, and the uri to share it by. */
@Parcelize
data class SaveImageResult(
    val savedUri: Uri?,
    val shareUri: Uri?
) : Parcelable
