package app.ads.manager

import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Told whether a banner loaded. */
fun interface BannerCallback {
    fun onBannerResult(loaded: Boolean?)
}

/** Told when a shown interstitial is over: closed, or failed to show. */
fun interface InterstitialCallback {
    fun onInterstitialFinished(shown: Boolean)
}

/** Told whether a rewarded video is available. */
fun interface RewardedCallback {
    fun onRewardedAvailability(available: Boolean)
}

/** Hands the banner's load result to the caller: true when loaded, false when it failed. */
class BannerListener(private val callback: (Boolean?) -> Unit) : LevelPlayBannerListener {
    override fun onAdLoaded() = callback(true)

    override fun onAdLoadFailed(error: String) = callback(false)
}

/** Passes rewarded-video availability to the registered callbacks. */
class RewardedVideoListener : LevelPlayRewardedVideoListener {
    override fun onAdAvailable() = notify(true)

    override fun onAdUnavailable() = notify(false)

    private fun notify(available: Boolean) = AdManager.rewardedCallbacks.toList().forEach { it.onRewardedAvailability(available) }
}

/** Marks the SDK initialised and resumes the waiting initIronSource. */
class InitCallback(private val continuation: CancellableContinuation<Unit>) : InitializationListener {
    override fun onInitializationComplete() {
        AdManager.initialized = true
        if (continuation.isActive) continuation.resume(Unit)
    }
}

/** Resumes the waiting showInterstitial with true once the interstitial is over. */
class InterstitialShowCallback(private val continuation: CancellableContinuation<Boolean>) : InterstitialCallback {
    override fun onInterstitialFinished(shown: Boolean) {
        AdManager.interstitialCallbacks.remove(this)
        if (continuation.isActive) continuation.resume(true)
    }
}
