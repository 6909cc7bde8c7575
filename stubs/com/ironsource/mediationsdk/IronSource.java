// Stand-in for the IronSource ads SDK: it initializes at once but never has an ad, so every load
// and show reports failure to its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    private static final String TAG = "IronSource";
    private static final String NO_FILL = "No ads to show (stand-in)";

    public static final Map<String, String> metaData = new HashMap<>();
    public static String userId;
    public static String appKey;
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** No advertising id on this device. */
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void init(Activity activity, String key, InitializationListener listener) {
        appKey = key;
        Log.i(TAG, "init " + key);
        // The listener runs before init returns, on the calling thread, whereas the SDK reports
        // completion later.
        listener.onInitializationComplete();
        if (rewardedVideoListener != null) {
            // A rewarded video listener set before init hears at once that no ad is available; one
            // set after init is never told.
            rewardedVideoListener.onAdUnavailable();
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        Log.i(TAG, "loadBanner " + placement);
        LevelPlayBannerListener listener = banner.getLevelPlayBannerListener();
        if (listener != null) {
            listener.onAdLoadFailed(NO_FILL);
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        if (interstitialListener != null) {
            interstitialListener.onAdLoadFailed(NO_FILL);
        }
    }

    public static void showInterstitial(String placement) {
        Log.i(TAG, "showInterstitial " + placement);
        if (interstitialListener != null) {
            interstitialListener.onAdShowFailed(NO_FILL);
        }
    }

    /**
     * Does nothing, though the SDK uses these calls to follow the activity lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
