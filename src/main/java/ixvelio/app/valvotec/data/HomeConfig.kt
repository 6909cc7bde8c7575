package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Remote home settings: how many templates a row previews and how rows rotate by day. */
@Keep
data class HomeConfig(
    /** Days between rotations; 0 or less keeps the order. */
    @field:SerializedName("shuffle_duration")
    val shuffleDuration: Long = 0L,

    @field:SerializedName("num_of_shuffle_item_change")
    val numOfShuffleItemChange: Int? = null,

    @field:SerializedName("home_category_template_preview_num")
    val homeCategoryTemplatePreviewNum: Int = 6
)
