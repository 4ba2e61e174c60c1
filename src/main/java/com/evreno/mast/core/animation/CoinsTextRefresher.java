/*
 * Deferred call to CoinsManager.updateCoinsText, posted by refreshCoinsText through runOnUiThread;
 * it sets the counter straight to the stored balance with no animation.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;

final class CoinsTextRefresher implements Runnable {

    private final CoinsManager manager;
    private final Activity activity;

    private CoinsTextRefresher(CoinsManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Runnable create(CoinsManager manager, Activity activity) {
        return new CoinsTextRefresher(manager, activity);
    }

    @Override
    public void run() {
        manager.updateCoinsText(activity);
    }
}
