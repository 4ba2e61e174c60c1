// Stand-in for the Appnext SDK, which can't be had here: a plain service with no ads.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

public class Interstitial {
    // Static because the app keeps the instance in a private field; a test sets loaded itself.
    public static OnAdClosed onAdClosed;
    public static boolean loaded;

    public Interstitial(Context context, String placementId, InterstitialConfig config) {
    }

    public void loadAd() {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
        }
    }
}
