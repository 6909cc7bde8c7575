package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import ixvelio.app.valvotec.data.template.Template
import com.google.gson.annotations.SerializedName

/** A row of templates on the home screen. [type] is "pinned", "random", "custom_size" or null. */
@Keep
data class HomeTemplateCategory(
    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("title_resource_id")
    val titleIdName: String? = null,

    @field:SerializedName("grid_col")
    val gridCol: String? = null,

    @field:SerializedName("badge")
    val badge: String? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("items")
    val items: List<Template>? = null
)
