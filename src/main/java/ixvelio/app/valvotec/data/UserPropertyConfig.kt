package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Remote config keys whose values are also sent as analytics user properties. */
@Keep
data class UserPropertyConfig(
    @field:SerializedName("keys")
    val keys: List<String>? = null
)
