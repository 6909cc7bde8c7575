package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/** A box given by its edges. */
@Keep
@Parcelize
data class BoundingBox(
    @field:JsonKey("left")
    val left: Float? = null,

    @field:JsonKey("top")
    val top: Float? = null,

    @field:JsonKey("right")
    val right: Float? = null,

    @field:JsonKey("bottom")
    val bottom: Float? = null
) : Parcelable
