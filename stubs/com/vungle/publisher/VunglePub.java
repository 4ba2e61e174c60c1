// Stand-in for the Vungle SDK, which can't be had here: a plain service with no ads.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();

    public EventListener eventListener;
    public boolean adPlayable;

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }

    public void setEventListeners(EventListener listener) {
        eventListener = listener;
    }

    public boolean isAdPlayable() {
        return adPlayable;
    }

    public void playAd() {
        if (adPlayable) {
            adPlayable = false;
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
