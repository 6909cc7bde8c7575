package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import serialization.JsonKey

/** Remote config keys whose values are also sent as analytics user properties. */
@Keep
data class UserPropertyConfig(
    @field:JsonKey("keys")
    val keys: List<String>? = null
)
