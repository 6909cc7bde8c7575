package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** A box given by its edges. */
@Keep
@Parcelize
data class BoundingBox(
    @field:SerializedName("left")
    val left: Float? = null,

    @field:SerializedName("top")
    val top: Float? = null,

    @field:SerializedName("right")
    val right: Float? = null,

    @field:SerializedName("bottom")
    val bottom: Float? = null
) : Parcelable
