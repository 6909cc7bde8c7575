// Stand-in for IronSource's interstitial listener.
package com.ironsource.mediationsdk.sdk;

public interface LevelPlayInterstitialListener {
    void onAdReady();

    void onAdLoadFailed(String error);

    void onAdShowFailed(String error);

    void onAdClosed();
}
