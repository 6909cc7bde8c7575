package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/** A text's font: its style ("regular", "bold", "italic", "bold_italic") and family name. */
@Keep
@Parcelize
data class Font(
    @field:JsonKey("style")
    val style: String? = "regular",

    @field:JsonKey("family_name")
    val familyName: String? = "Inter"
) : Parcelable
