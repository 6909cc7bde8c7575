/*
 * Holds a shadow's intensity percent, blur, color, distance and direction in degrees as a
 * parcelable value. Getters derive a 0–255 intensity and x/y offsets from distance and direction.
 * Named presets differ only in distance and direction.
 */
package ixvelio.app.valvotec.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.valvotec.parcel.ModelParcelCreator

import util.ColorParser

import ixvelio.app.valvotec.data.template.Attributes

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

@Keep
data class LayerShadow(
    val id: String,
    val intensity: Int,
    val blur: Int,
    val color: Int,
    val distance: Float,
    val direction: Float
) : Parcelable {
    /**
     * Truncates: 45 gives 114.75, stored as 114.
     */
    val intensity255: Int
        get() = (intensity * 255f / 100).toInt()
    /**
     * Direction is negated, so -90 gives x near 0 and y of +distance. With `Below` at distance 25
     * that is y 25, which on Android's downward y-axis points down.
     */
    val distanceX: Float
        get() = distance * cos(-direction * PI / 180).toFloat()
    val distanceY: Float
        get() = distance * sin(-direction * PI / 180).toFloat()
    /**
     * Template size becomes the intensity. Defaults are 45 and 20, distance is capped at 100, and
     * direction defaults to 0.
     */
    constructor(attributes: Attributes)  : this(
        System.currentTimeMillis().toString(),
        attributes.size?.toInt() ?: 45,
        attributes.blur ?: 20,
        ColorParser.parseColor(attributes.color),
        min(100f, attributes.distance ?: 0f),
        attributes.direction ?: 0f
    )
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match what `CREATOR` reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(intensity)
        out.writeInt(blur)
        out.writeInt(color)
        out.writeFloat(distance)
        out.writeFloat(direction)
    }

    companion object {
        @JvmField
        val None = LayerShadow("None", 45, 20, Color.BLACK, 0.01f, 0.01f)
        @JvmField
        val Below = LayerShadow("Below", 45, 20, Color.BLACK, 25f, -90f)
        /**
         * Direction 0 gives x 25, y 0. `BelowRight` at -45 gives about 17.68 for both.
         */
        @JvmField
        val Right = LayerShadow("Right", 45, 20, Color.BLACK, 25f, 0f)
        @JvmField
        val BelowRight = LayerShadow("BelowRight", 45, 20, Color.BLACK, 25f, -45f)
        @JvmField
        val BelowLeft = LayerShadow("BelowLeft", 45, 20, Color.BLACK, 25f, -135f)

        @JvmField
        val CREATOR: Parcelable.Creator<LayerShadow> = ModelParcelCreator(14) as Parcelable.Creator<LayerShadow>
    }
}
