// Stand-in for the AdColony SDK, which can't be had here: a plain service with no ads.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    public static AdColonyRewardListener rewardListener;
    public static AdColonyInterstitialListener interstitialListener;

    public static void configure(Activity activity, String appId, String zoneId) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    // Keeps the listener and never answers it; a test fills the request itself.
    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        interstitialListener = listener;
    }
}
