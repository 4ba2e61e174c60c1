/*
 * Wraps an Appnext interstitial that starts loading at construction; show() displays it. Closes
 * are reported through the shared AdClosedListener to onClosed, which only logs.
 */
package com.evreno.mast.core.game;

import android.content.Context;
import android.util.Log;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;

public class InterstitialAds {
    private Interstitial interstitial;

    static void onClosed(){
        Log.d("ADVERT", "InterstitialAd: CLOSE");
    }

    public void show(){
        interstitial.showAd();
    }

    public InterstitialAds(Context context){
        InterstitialConfig ic = new InterstitialConfig();
        // Asks for static creatives, as BannerAd does.
        ic.setCreativeType("static");

        this.interstitial = new Interstitial(context, "YOUR_APPNEXT_PLACEMENT_ID", ic);
        this.interstitial.loadAd();
        this.interstitial.setOnAdClosedCallback(AdClosedListener.getInstance());
    }
}
