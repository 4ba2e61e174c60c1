/*
 * Fetches native Appnext ads as soon as it is constructed and hands the first result to the
 * caller's BannerLoadCallback; the fields of every returned ad are only logged. Errors are logged
 * without invoking the callback, so a caller gets no notice when loading fails.
 */
package com.evreno.mast.core.game;

import android.content.Context;
import android.util.Log;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.appnext.core.AppnextAd;

import java.util.ArrayList;

public class BannerAd {
    /**
     * Receives only the first ad of a successful load.
     */
    public interface BannerLoadCallback {
        void onBannerLoaded(AppnextAd banner);
    }

    private AppnextAPI api;

    /**
     * Loading starts inside the constructor, so the listener and creative type are set before
     * loadAds runs.
     */
    public BannerAd(Context context, final BannerLoadCallback callback) {
        this.api = new AppnextAPI(context, "YOUR_APPNEXT_PLACEMENT_ID");

        this.api.setAdListener(new AppnextAPI.AppnextAdListener() {
            @Override
            public void onAdsLoaded(ArrayList<AppnextAd> ads) {
                // Assumes at least one ad: an empty list makes get(0) throw before anything is
                // logged.
                callback.onBannerLoaded(ads.get(0));
                for (AppnextAd myAppnextAd : ads) {
                    Log.d("ADVERT_BANNER", "onAdsLoaded: url: " + myAppnextAd.getImageURL());
                    Log.d("ADVERT_BANNER", "onAdsLoaded: title: " + myAppnextAd.getAdTitle());
                    Log.d("ADVERT_BANNER", "onAdsLoaded: description: " + myAppnextAd.getAdDescription());
                    Log.d("ADVERT_BANNER", "onAdsLoaded: wide: " + myAppnextAd.getWideImageURL());
                    Log.d("ADVERT_BANNER", "onAdsLoaded: sr: " + myAppnextAd.getStoreRating());
                    Log.d("ADVERT_BANNER", "onAdsLoaded: downloads: " + myAppnextAd.getStoreDownloads());
                    Log.d("ADVERT_BANNER", "onAdsLoaded: package: " + myAppnextAd.getAdPackage());
                    Log.d("ADVERT_BANNER", "onAdsLoaded: wide image: " + myAppnextAd.getWideImageURL());
                }
            }

            @Override
            public void onError(String error) {
                Log.d("ADVERT_BANNER", "onError: " + error);
            }
        });
        // Requests static creatives only.
        this.api.setCreativeType("static");
        this.api.loadAds(new AppnextAdRequest());
    }
}
