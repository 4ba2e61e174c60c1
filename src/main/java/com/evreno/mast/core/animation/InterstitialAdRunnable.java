/*
 * Holds an ad, a title resource and the coin store until run, then builds the ad dialog through
 * DialogHelper.buildInterstitialAd; showInterstitialAd hands it to runOnUiThread. The store is
 * passed on to the collect button's listener, so accepting later credits bonus coins.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;

import com.appnext.core.AppnextAd;

final class InterstitialAdRunnable implements Runnable {

    private final Activity activity;
    private final AppnextAd ad;
    private final int titleRes;
    private final PrefsStore coinStore;

    private InterstitialAdRunnable(Activity activity, AppnextAd ad, int titleRes,
                                   final PrefsStore coinStore) {
        this.activity = activity;
        this.ad = ad;
        this.titleRes = titleRes;
        this.coinStore = coinStore;
    }

    public static Runnable create(Activity activity, AppnextAd ad, int titleRes,
                                  final PrefsStore coinStore) {
        return new InterstitialAdRunnable(activity, ad, titleRes, coinStore);
    }

    @Override
    public void run() {
        DialogHelper.buildInterstitialAd(activity, ad, titleRes, coinStore);
    }
}
