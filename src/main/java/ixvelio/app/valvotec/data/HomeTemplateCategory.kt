package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import ixvelio.app.valvotec.data.template.Template
import serialization.JsonKey

/** A row of templates on the home screen. [type] is "pinned", "random", "custom_size" or null. */
@Keep
data class HomeTemplateCategory(
    @field:JsonKey("id")
    val id: String,

    @field:JsonKey("title")
    val title: String? = null,

    @field:JsonKey("title_resource_id")
    val titleIdName: String? = null,

    @field:JsonKey("grid_col")
    val gridCol: String? = null,

    @field:JsonKey("badge")
    val badge: String? = null,

    @field:JsonKey("type")
    val type: String? = null,

    @field:JsonKey("items")
    val items: List<Template>? = null
)
