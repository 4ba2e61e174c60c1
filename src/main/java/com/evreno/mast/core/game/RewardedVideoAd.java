/*
 * Loads an Appnext full-screen video at construction and grants one slots spin when a video ends,
 * but only while PrefsStore reports a pending roulette reward. showIfLoaded tells the caller
 * whether anything was shown, and the loaded, error and opened callbacks only log.
 */
package com.evreno.mast.core.game;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.evreno.mast.R;
import com.evreno.mast.core.animation.PrefsStore;

public class RewardedVideoAd {
    private final FullScreenVideo ad;

    /**
     * The flag is cleared right after granting, so a second video end grants nothing until the
     * flag is set again. For example, with the flag true the call runs setSlotsTime(1) and sets
     * the flag to false, and the next call skips the grant.
     */
    static void grantReward(PrefsStore wallet, Context context){
        Log.d("ADVERT", "FullScreenVideoAd: ");
        if(wallet.getRouletteReward()){
            wallet.setSlotsTime(1);
            wallet.setRouletteReward(false);
            Toast.makeText(context, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns false without showing anything while isAdLoaded is false, for example during
     * loading.
     */
    public boolean showIfLoaded() {
        if(ad.isAdLoaded()) {
            ad.showAd();
            return  true;
        } else {
            Log.d("ADVERT", "onAnimationEnd: no ad");
        }
        return false;
    }

    public RewardedVideoAd(Context context, PrefsStore wallet) {
        this.ad = new FullScreenVideo(context, "YOUR_APPNEXT_PLACEMENT_ID");
        this.ad.loadAd();
        this.ad.setOnVideoEndedCallback(RewardVideoEndedListener.create(wallet, context));
        this.ad.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded() {
                Log.d("ADVERT", "adLoaded:" );
            }
        });

        this.ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                Log.d("ADVERT", "adError: " + error);
            }
        });

        this.ad.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                Log.d("ADVERT", "adOpened: ");
            }
        });
    }
}
