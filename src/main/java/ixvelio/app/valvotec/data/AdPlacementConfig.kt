package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * When one ad placement may show ads: after this many sessions, after this long since the first
 * launch, or after this many saved images. The first positive limit decides.
 */
@Keep
data class AdPlacementConfig(
    @field:JsonKey("number_session_free_ads")
    val numberSessionFreeAds: Long? = null,

    @field:JsonKey("free_ads_time_ms")
    val freeAdsTimeMs: Long? = null,

    @field:JsonKey("number_save_free_ads")
    val numberSaveFreeAds: Long? = null
)
