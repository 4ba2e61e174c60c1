// Stand-in for the MyOffers SDK, which can't be had here: a plain service with no offers.
package com.my.offers.sdk;

import android.app.Activity;

public class MyOffersManager {
    public static IRewardsListener rewardListener;

    public static void setDebug(boolean debug) {
    }

    public static void init(Activity activity, String appId, String userId) {
    }

    public static void setRewardListener(IRewardsListener listener) {
        rewardListener = listener;
    }

    public static void showOfferWall() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause() {
    }
}
