package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import serialization.JsonKey

/** Remote "VERSION_CONFIG": whether an update is forced or offered, with the popup's texts. */
@Keep
data class VersionConfig(
    @field:JsonKey("force_update")
    val isForceUpdate: Boolean = false,

    @field:JsonKey("new_update")
    val isNewUpdate: Boolean = false,

    @field:JsonKey("title")
    val title: String? = null,

    @field:JsonKey("message")
    val message: String? = null,

    @field:JsonKey("url")
    val url: String? = null
)
