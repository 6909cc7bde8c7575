package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Remote editor timings, in milliseconds. */
@Keep
data class EditorConfig(
    @field:SerializedName("editor_initial_loading_time")
    val editorInitialLoadingTime: Long = 500L,

    @field:SerializedName("editor_initial_delay_hide_loading")
    val editorInitialDelayHideLoading: Long = 300L
)
