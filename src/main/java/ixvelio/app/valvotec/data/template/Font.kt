package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** A text's font: its style ("regular", "bold", "italic", "bold_italic") and family name. */
@Keep
@Parcelize
data class Font(
    @field:SerializedName("style")
    val style: String? = "regular",

    @field:SerializedName("family_name")
    val familyName: String? = "Inter"
) : Parcelable
