package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * Stays null when the JSON has no ironsource_app_key entry.
 */
@Keep
data class AdsKeyConfig(
    @JsonKey("ironsource_app_key")
    val ironSourceAppKey: String? = null,
)
