package ixvelio.app.valvotec.data.editor.stock

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A stock photo: its full-size and thumbnail urls, size in pixels and description. */
@Keep
@Parcelize
data class StockPhotoItem(
    val id: String,
    val url: String,
    val thumbnailUrl: String,
    val width: Int,
    val height: Int,
    val description: String? = null
) : Parcelable
