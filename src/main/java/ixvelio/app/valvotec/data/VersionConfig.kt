package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Remote "VERSION_CONFIG": whether an update is forced or offered, with the popup's texts. */
@Keep
data class VersionConfig(
    @field:SerializedName("force_update")
    val isForceUpdate: Boolean = false,

    @field:SerializedName("new_update")
    val isNewUpdate: Boolean = false,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("url")
    val url: String? = null
)
