package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/**
 * Values of one effect (outline, shadow, colour); ModelParcelCreator(0) reads the same order.
 */
@Keep
@Parcelize
data class Attributes(
    @field:JsonKey("size")
    val size: Float? = null,

    @field:JsonKey("color")
    val color: String? = null,

    @field:JsonKey("blur")
    val blur: Int? = null,

    @field:JsonKey("distance")
    val distance: Float? = null,

    @field:JsonKey("direction")
    val direction: Float? = null
) : Parcelable
