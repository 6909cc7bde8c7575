package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Remote subscription settings. */
@Keep
data class SubscriptionConfig(
    @field:SerializedName("should_show_premium_popup")
    val shouldShowPremiumPopup: Boolean = false
)
