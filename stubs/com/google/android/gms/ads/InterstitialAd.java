// Stand-in for the Google Mobile Ads SDK, which can't be had here: a plain service with no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    // Static because the app keeps the instance in a private field; a test sets loaded itself.
    public static AdListener adListener;
    public static boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
        }
    }
}
