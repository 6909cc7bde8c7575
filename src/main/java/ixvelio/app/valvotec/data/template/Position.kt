package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** Where a layer sits: scale, centre, rotation in radians and the two flips. */
@Keep
@Parcelize
data class Position(
    @field:SerializedName("scale")
    val scale: Float = 1f,

    @field:SerializedName("center")
    val center: Center = Center(),

    @field:SerializedName("rotation")
    val rotation: Float = 0f,

    @field:SerializedName("flip_horizontal")
    val isHorizontallyFlipped: Boolean? = false,

    @field:SerializedName("flip_vertical")
    val isVerticallyFlipped: Boolean? = false
) : Parcelable {

    /** The rotation in degrees. */
    val rotation360: Float
        get() = Math.toDegrees(rotation.toDouble()).toFloat()

    /** The horizontal scale, negative when flipped. */
    val sclX: Float
        get() = if (isHorizontallyFlipped == true) -scale else scale

    /** The vertical scale, negative when flipped. */
    val sclY: Float
        get() = if (isVerticallyFlipped == true) -scale else scale
}
