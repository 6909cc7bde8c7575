package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** One effect of a concept by type ("outline", "shadow", "color", "flip_horizontal", "flip_vertical"). */
@Keep
@Parcelize
data class Effect(
    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("attributes")
    val attributes: Attributes? = null
) : Parcelable
