// Stand-in for IronSource's banner listener.
package com.ironsource.mediationsdk.sdk;

public interface LevelPlayBannerListener {
    void onAdLoaded();

    void onAdLoadFailed(String error);
}
