// Stand-in for the Tapjoy SDK, which can't be had here: a plain service with no offers.
package com.tapjoy;

import android.content.Context;

public class TJPlacement {
    // Static because the app creates placements in a local; a test answers through it.
    public static TJPlacementListener listener;

    public boolean contentReady;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        TJPlacement.listener = listener;
    }

    public void requestContent() {
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        contentReady = false;
    }
}
