package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import serialization.JsonKey

/** Remote subscription settings. */
@Keep
data class SubscriptionConfig(
    @field:JsonKey("should_show_premium_popup")
    val shouldShowPremiumPopup: Boolean = false
)
