/*
 * Holds an outline's id, size, blur and color as a parcelable value, built either directly or from
 * template `Attributes`. Instances go to a parcel in field order, and `CREATOR` comes from the
 * shared `ModelParcelCreator`. `None` and `Default` are fixed presets with white color.
 */
package ixvelio.app.valvotec.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.valvotec.parcel.ModelParcelCreator

import util.ColorParser

import ixvelio.app.valvotec.data.template.Attributes

@Keep
data class LayerOutline(
    val id: String,
    val size: Int,
    val blur: Int,
    val color: Int
) : Parcelable {
    /**
     * Only an alias of `size`.
     */
    val outlineSize: Int
        get() = size
    /**
     * The id is the current time in milliseconds, so two outlines built in the same millisecond
     * get equal ids. A null size or blur becomes 0.
     */
    constructor(outline : Attributes) : this(
        System.currentTimeMillis().toString(),
        outline.size?.toInt() ?: 0,
        outline.blur ?: 0,
        ColorParser.parseColor(outline.color)
    )
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, size, blur, color in this order, which the creator has to read back in the same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(size)
        out.writeInt(blur)
        out.writeInt(color)
    }

    companion object {
        @JvmField
        val None = LayerOutline("None", 30, 0, Color.WHITE)
        @JvmField
        val Default = LayerOutline("Default_Image", 25, 0, Color.WHITE)
        @JvmField
        val CREATOR: Parcelable.Creator<LayerOutline> = ModelParcelCreator(13) as Parcelable.Creator<LayerOutline>
    }
}
