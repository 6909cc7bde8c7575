package app.ads.listener

import app.ads.manager.AdManager
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

/** Ends the loading state when a load settles, and tells the waiting callbacks when a show is over. */
class InterstitialListener : LevelPlayInterstitialListener {
    override fun onAdReady() {
        AdManager.isAdLoading.value = false
    }

    override fun onAdLoadFailed(error: String) {
        AdManager.isAdLoading.value = false
    }

    override fun onAdShowFailed(error: String) = finish(false)

    override fun onAdClosed() = finish(true)

    private fun finish(shown: Boolean) = AdManager.interstitialCallbacks.toList().forEach { it.onInterstitialFinished(shown) }
}
