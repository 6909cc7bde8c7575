package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** A layer's centre as a fraction of the canvas (0.5, 0.5 is the middle). */
@Keep
@Parcelize
data class Center(
    @field:SerializedName("x")
    val x: Float = 0.5f,

    @field:SerializedName("y")
    val y: Float = 0.5f
) : Parcelable
