/*
 * Carries the ironsource_app_key value read by Gson; null when absent.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsKeyConfig(
    @SerializedName("ironsource_app_key")
    val ironSourceAppKey: String? = null,
)
