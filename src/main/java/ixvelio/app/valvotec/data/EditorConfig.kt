package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import serialization.JsonKey

/** Remote editor timings, in milliseconds. */
@Keep
data class EditorConfig(
    @field:JsonKey("editor_initial_loading_time")
    val editorInitialLoadingTime: Long = 500L,

    @field:JsonKey("editor_initial_delay_hide_loading")
    val editorInitialDelayHideLoading: Long = 300L
)
