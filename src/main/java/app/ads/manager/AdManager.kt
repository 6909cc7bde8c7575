/*
 * Gates, starts and shows IronSource ads. canShowAd decides per placement from the remote ads
 * flag, the placement configs and cached usage counters, and both createBanner and
 * showInterstitial check it first. initIronSource suspends until InitCallback resumes it. Showing
 * an interstitial also suspends, with its continuation parked in interstitialCallbacks.
 * isAdLoading is the shared flag that showInterstitial waits on.
 */
package app.ads.manager

import android.app.Activity
import android.content.Context
import app.valvotec.lambda.SupplierLambda
import app.ads.listener.InterstitialListener
import app.cache.CacheStore
import app.config.RemoteConfigManager
import app.homeui.DialogButtonAction
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.AdPlacementConfig

object AdManager {
    @Suppress("UNCHECKED_CAST")
    private val adConfigs by lazy(SupplierLambda.AD_PLACEMENT_CONFIG as () -> Map<String, AdPlacementConfig>)
    var initialized = false
    val pendingCallbacks = arrayListOf<BannerCallback>()
    val interstitialCallbacks = arrayListOf<InterstitialCallback>()
    val bannerCallbacks = arrayListOf<BannerCallback>()
    val rewardedCallbacks = arrayListOf<RewardedCallback>()
    /**
     * Starts false; showInterstitial with skipLoad waits for it to read false before checking
     * readiness again.
     */
    val isAdLoading: MutableStateFlow<Boolean>
    init {
        isAdLoading = MutableStateFlow(false)
    }

    /**
     * Returns null when the placement is gated off; otherwise returns a layout whose load has
     * already started, with buttonAction wrapped by BannerListener.
     */
    fun createBanner(activity: Activity, placement: String, buttonAction: (Boolean?) -> Unit): IronSourceBannerLayout? {
        if (!canShowAd(placement)) return null
        val bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER)
        bannerLayout.setLevelPlayBannerListener(BannerListener(buttonAction))
        IronSource.loadBanner(bannerLayout, placement)
        return bannerLayout
    }

    suspend fun initIronSource(activity: Activity) {
        // Returns at once when initialized is set; this method never sets it itself.
        if (initialized) return
        suspendCancellableCoroutine {
            // Metadata, both listeners and the user id are all set before IronSource.init is
            // called.
            IronSource.setMetaData("do_not_sell", "true")
            IronSource.setMetaData("is_child_directed", "false")
            IronSource.setMetaData("AdMob_TFCD", "false")
            IronSource.setMetaData("AdMob_TFUA", "false")
            IronSource.setMetaData("AdMob_MaxContentRating", "MAX_AD_CONTENT_RATING_G")
            IronSource.setMetaData("AppLovin_AgeRestrictedUser", "false")
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE")
            IronSource.setMetaData("META_Mixed_Audience", "true")
            IronSource.setLevelPlayInterstitialListener(InterstitialListener())
            IronSource.setLevelPlayRewardedVideoListener(RewardedVideoListener())
            IronSource.setUserId(IronSource.getAdvertiserId(activity))
            // A blank remote key falls back to the bundled one
            var hihiAppKey = RemoteConfigManager.shuffleConfigLazy.value.ironSourceAppKey
            if (hihiAppKey == null || hihiAppKey.isBlank()) {
                hihiAppKey = null
            }
            if (hihiAppKey == null) {
                hihiAppKey = activity.getString(R.string.ironsource_app_key)
            }
            // The continuation goes to InitCallback; the caller stays suspended until that
            // callback resumes or cancels it.
            IronSource.init(activity, hihiAppKey, InitCallback(it))
        }
    }

    suspend fun showInterstitial(placement: String, skipLoad: Boolean): Any? {
        // Returns true without showing anything when the placement is gated off or, below, when no
        // ad is ready.
        if (canShowAd(placement).not()) {
            return true
        }
        if (skipLoad && IronSource.isInterstitialReady().not()) {
            // Wait at most ten seconds for a pending load
            withTimeoutOrNull(10000L) { isAdLoading.first { !it } }
        }
        // Still not ready: start a load for a later call and return true without waiting for it.
        if (IronSource.isInterstitialReady().not()) {
            IronSource.loadInterstitial()
            return true
        }
        // Resumes with whatever InterstitialShowCallback passes to the continuation.
        return suspendCancellableCoroutine {
            interstitialCallbacks.add(InterstitialShowCallback(it))
            IronSource.showInterstitial(placement)
        }
    }

    fun canShowAd(placement: String): Boolean {
        if (RemoteConfigManager.isAdsEnabled().not()) return false
        // The rules below are checked in order and only the first configured one applies; for
        // example, a config with both a session limit and a time limit uses only the session
        // count.
        val config = adConfigs[placement] ?: return true
        val sessionCounter = CacheStore.getLong(CacheStore.appContext(), "SESSION_COUNTER")
        val access = config.numberSessionFreeAds ?: 0L
        // The time rule applies only while first_launch is still true: with freeAdsTimeMs 60000,
        // ads start once a minute has passed since OPENED_APP_TIME. The save rule: with
        // numberSaveFreeAds 2, ads start once SAVED_IMAGE_COUNT in snap_edit reaches 2.
        return when {
            // Example: numberSessionFreeAds 3 means sessions 1 to 3 show no ads and session 4
            // does.
            access > 0 -> sessionCounter > access
            (config.freeAdsTimeMs ?: 0L) > 0 && true == CacheStore.getBoolean("first_launch", true, CacheStore.appContext()) -> System.currentTimeMillis() - CacheStore.getLong(
                CacheStore.appContext(),
                "OPENED_APP_TIME"
            ) > (config.freeAdsTimeMs ?: 0L)

            (config.numberSaveFreeAds ?: 0L) > 0 -> CacheStore.appContext().getSharedPreferences(
                "snap_edit",
                Context.MODE_PRIVATE
            ).getInt("SAVED_IMAGE_COUNT", 0) >= (config.numberSaveFreeAds ?: 0L)
            else -> true
        }
    }
}
