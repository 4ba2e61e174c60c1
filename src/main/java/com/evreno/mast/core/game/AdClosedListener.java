/*
 * A single shared Appnext close callback that forwards every ad close to InterstitialAds.onClosed;
 * the private constructor keeps it to one instance.
 */
package com.evreno.mast.core.game;

import com.appnext.core.callbacks.OnAdClosed;

final class AdClosedListener implements OnAdClosed {
    private final static AdClosedListener instance = new AdClosedListener();

    private AdClosedListener() {}

    public static OnAdClosed getInstance() {
        return instance;
    }

    @Override
    public void onAdClosed() {
        InterstitialAds.onClosed();
    }
}
