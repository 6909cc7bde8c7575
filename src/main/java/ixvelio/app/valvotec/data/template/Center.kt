package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/** A layer's centre as a fraction of the canvas (0.5, 0.5 is the middle). */
@Keep
@Parcelize
data class Center(
    @field:JsonKey("x")
    val x: Float = 0.5f,

    @field:JsonKey("y")
    val y: Float = 0.5f
) : Parcelable
