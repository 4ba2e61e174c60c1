/*
 * Drives AdMob ads for one Context. It offers an interstitial, which must be loaded with
 * loadInterstitial before showInterstitial, and a banner view. After loadBanner stores that view,
 * pauseBanner, resumeBanner and destroyBanner forward its lifecycle. Both ad kinds reuse the one
 * AdRequest built in the constructor, and callers learn an interstitial is over through
 * InterstitialCallback.onDismissed.
 */
package com.evreno.mast.core.game;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdController {
    private Context context;
    private InterstitialAd interstitialAd;
    private AdView bannerView;
    /**
     * Built once and reused for every load; it registers one test device.
     */
    private AdRequest adRequest;

    public AdController(Context context) {
        this.context = context;
        this.adRequest = new AdRequest.Builder().addTestDevice("805EF88FBC39C698FBA9A7705C71B8D3").build();
    }

    /**
     * Each call replaces any earlier interstitial with a new one and starts loading it; the
     * listener reloads after every close so the next show can have an ad ready.
     */
    public void loadInterstitial(){
        Log.d("ADMOB int", "initInterstitial: ");
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    /**
     * If no ad is loaded yet, the callback fires at once and nothing is shown; otherwise it fires
     * when the user closes the ad. A NullPointerException inside the try block is rethrown as an
     * Error.
     */
    public void showInterstitial(final InterstitialCallback callback){
        Log.d("ADMOB int", "showInterstitial: " + interstitialAd.isLoaded()  );
        try {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                callback.onDismissed();
            }
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    callback.onDismissed();
                }
            });
        } catch (NullPointerException e){
            throw new Error("Call initInterstitial()");
        }
    }

    /**
     * Shows the interstitial with a do-nothing callback, for callers that do not wait for
     * dismissal.
     */
    public void showInterstitialSilently(){
        try {
            showInterstitial(EmptyInterstitialCallback.getInstance());
        } catch (NullPointerException e){
            throw new Error("Call initInterstitial()");
        }
    }

    /**
     * Called by EmptyInterstitialCallback.onDismissed.
     */
    static void noOp(){}

    /**
     * Stores the view so the pause, resume and destroy methods can reach it; the listener here
     * only logs load, failure and close events.
     */
    public void loadBanner(AdView banner){
        this.bannerView =  banner;

        banner.loadAd(adRequest);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("ADMOB", "onAdClosed: ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("ADMOB", "onAdFailedToLoad: ");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                Log.d("ADMOB", "onAdLoaded: ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Like resumeBanner and destroyBanner, this does nothing until loadBanner has stored a view.
     */
    public void pauseBanner(){
        if(bannerView != null) {
            bannerView.pause();
        }
    }

    public void resumeBanner(){
        if(bannerView != null) {
            bannerView.resume();
        }
    }

    public void destroyBanner(){
        if(bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * Invoked once the interstitial has closed or was never shown.
     */
    public interface InterstitialCallback {
        void onDismissed();
    }
}
