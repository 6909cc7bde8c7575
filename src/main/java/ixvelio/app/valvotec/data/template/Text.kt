package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** A text concept: its words, style and the width of its box on the template canvas. */
@Keep
@Parcelize
data class Text(
    @field:SerializedName("width")
    val width: Float = 0f,

    @field:SerializedName("font")
    val fontFamily: Font? = null,

    @field:SerializedName("text")
    val text: String? = null,

    @field:SerializedName("font_size")
    val textSize: Float? = null,

    @field:SerializedName("color")
    val textColor: String? = null,

    @field:SerializedName("background_color")
    val backgroundColor: String? = null,

    @field:SerializedName("character_spacing")
    val letterSpacing: Float? = null,

    @field:SerializedName("line_spacing")
    val lineSpacing: Float? = null,

    @field:SerializedName("all_caps")
    val isAllCaps: Boolean? = false,

    @field:SerializedName("alignment")
    val alignment: String? = "center"
) : Parcelable
