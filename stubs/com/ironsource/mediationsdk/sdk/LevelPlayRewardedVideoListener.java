// Stand-in for IronSource's rewarded video listener.
package com.ironsource.mediationsdk.sdk;

public interface LevelPlayRewardedVideoListener {
    void onAdAvailable();

    void onAdUnavailable();
}
