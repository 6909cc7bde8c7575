package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** A template's canvas size in pixels, for example 1080x1920. */
@Keep
@Parcelize
data class AspectRatio(
    @field:SerializedName("width")
    val width: Int,

    @field:SerializedName("height")
    val height: Int
) : Parcelable {

    /** Width over height: 1080x1920 gives 0.5625. */
    fun getRatio(): Float = width.toFloat() / height
}
