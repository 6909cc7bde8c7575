package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import serialization.JsonKey

/** Remote home settings: how many templates a row previews and how rows rotate by day. */
@Keep
data class HomeConfig(
    /** Days between rotations; 0 or less keeps the order. */
    @field:JsonKey("shuffle_duration")
    val shuffleDuration: Long = 0L,

    @field:JsonKey("num_of_shuffle_item_change")
    val numOfShuffleItemChange: Int? = null,

    @field:JsonKey("home_category_template_preview_num")
    val homeCategoryTemplatePreviewNum: Int = 6
)
