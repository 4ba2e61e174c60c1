// Stand-in for the Appnext SDK, which can't be had here: a plain service with no ads.
package com.appnext.appnextsdk.API;

import android.content.Context;

import com.appnext.core.AppnextAd;

import java.util.ArrayList;

public class AppnextAPI {
    // Static because the app keeps the instance in a private field.
    public static AppnextAdListener adListener;

    public AppnextAPI(Context context, String placementId) {
    }

    public void setAdListener(AppnextAdListener listener) {
        adListener = listener;
    }

    public void setCreativeType(String creativeType) {
    }

    public void loadAds(AppnextAdRequest request) {
    }

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }
}
