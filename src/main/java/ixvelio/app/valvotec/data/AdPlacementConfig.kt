package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When one ad placement may show ads: after this many sessions, after this long since the first
 * launch, or after this many saved images. The first positive limit decides.
 */
@Keep
data class AdPlacementConfig(
    @field:SerializedName("number_session_free_ads")
    val numberSessionFreeAds: Long? = null,

    @field:SerializedName("free_ads_time_ms")
    val freeAdsTimeMs: Long? = null,

    @field:SerializedName("number_save_free_ads")
    val numberSaveFreeAds: Long? = null
)
