package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/** A text concept: its words, style and the width of its box on the template canvas. */
@Keep
@Parcelize
data class Text(
    @field:JsonKey("width")
    val width: Float = 0f,

    @field:JsonKey("font")
    val fontFamily: Font? = null,

    @field:JsonKey("text")
    val text: String? = null,

    @field:JsonKey("font_size")
    val textSize: Float? = null,

    @field:JsonKey("color")
    val textColor: String? = null,

    @field:JsonKey("background_color")
    val backgroundColor: String? = null,

    @field:JsonKey("character_spacing")
    val letterSpacing: Float? = null,

    @field:JsonKey("line_spacing")
    val lineSpacing: Float? = null,

    @field:JsonKey("all_caps")
    val isAllCaps: Boolean? = false,

    @field:JsonKey("alignment")
    val alignment: String? = "center"
) : Parcelable
