package ixvelio.app.valvotec.data.editor

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/** A category of the insert sheet's catalogues, with the image that stands for it. */
@Keep
data class ImageGraphicCategory(
    @field:SerializedName("id")
    override val id: String,
    @field:SerializedName("path")
    val path: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("width")
    val width: Int,
    @field:SerializedName("height")
    val height: Int
) : GraphicCategory
