// Stand-in for the NativeX SDK, which can't be had here: a plain service with no ads.
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;

import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;

public class MonetizationManager {
    public static SessionListener sessionListener;
    public static RewardListener rewardListener;
    public static OnAdEventV2 adListener;
    public static boolean adReady;

    public static void createSession(Context context, String appId, String publisherUserId,
                                     SessionListener listener) {
        sessionListener = listener;
    }

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    public static void fetchAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        adListener = listener;
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return adReady;
    }

    /**
     * Here showing only clears adReady and never calls the listener, whereas the SDK shows the ad
     * and reports its events to it.
     */
    public static void showReadyAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        adReady = false;
    }
}
