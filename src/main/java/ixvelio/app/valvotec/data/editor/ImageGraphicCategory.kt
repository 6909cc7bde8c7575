package ixvelio.app.valvotec.data.editor

import androidx.annotation.Keep


import serialization.JsonKey

/** A category of the insert sheet's catalogues, with the image that stands for it. */
@Keep
data class ImageGraphicCategory(
    @field:JsonKey("id")
    override val id: String,
    @field:JsonKey("path")
    val path: String,
    @field:JsonKey("name")
    val name: String,
    @field:JsonKey("width")
    val width: Int,
    @field:JsonKey("height")
    val height: Int
) : GraphicCategory
