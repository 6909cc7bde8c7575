package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/** One effect of a concept by type ("outline", "shadow", "color", "flip_horizontal", "flip_vertical"). */
@Keep
@Parcelize
data class Effect(
    @field:JsonKey("type")
    val type: String? = null,

    @field:JsonKey("attributes")
    val attributes: Attributes? = null
) : Parcelable
