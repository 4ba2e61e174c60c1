// Stand-in for the Appnext SDK, which can't be had here: a plain service with no ads.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

public class FullScreenVideo {
    // Static because the app keeps the instance in a private field; a test sets loaded itself.
    public static OnVideoEnded onVideoEnded;
    public static OnAdLoaded onAdLoaded;
    public static OnAdError onAdError;
    public static OnAdOpened onAdOpened;
    public static boolean loaded;

    public FullScreenVideo(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
        }
    }
}
