package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/**
 * Every field is nullable and has a default.
 */
@Keep
@Parcelize
data class Background(
    @field:JsonKey("id")
    val id: String? = "background",

    @field:JsonKey("image")
    val image: Image? = null,

    @field:JsonKey("label")
    val label: String? = "Background",

    @field:JsonKey("position")
    val position: Position? = Position(),

    @field:JsonKey("background_color")
    val color: String? = null
) : Parcelable
