package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Values of one effect (outline, shadow, colour); ModelParcelCreator(0) reads the same order.
 */
@Keep
@Parcelize
data class Attributes(
    @field:SerializedName("size")
    val size: Float? = null,

    @field:SerializedName("color")
    val color: String? = null,

    @field:SerializedName("blur")
    val blur: Int? = null,

    @field:SerializedName("distance")
    val distance: Float? = null,

    @field:SerializedName("direction")
    val direction: Float? = null
) : Parcelable
