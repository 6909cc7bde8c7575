package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/** A template's canvas size in pixels, for example 1080x1920. */
@Keep
@Parcelize
data class AspectRatio(
    @field:JsonKey("width")
    val width: Int,

    @field:JsonKey("height")
    val height: Int
) : Parcelable {

    /** Width over height: 1080x1920 gives 0.5625. */
    fun getRatio(): Float = width.toFloat() / height
}
