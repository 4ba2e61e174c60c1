/*
 * Deferred call to CoinsManager.animateCoinsText, posted by spendCoins through runOnUiThread after
 * the lower balance is saved, so the counter slides to the new stored value.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;

final class CoinsTextUpdater implements Runnable {

    private final CoinsManager manager;
    private final Activity activity;

    private CoinsTextUpdater(CoinsManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Runnable create(CoinsManager manager, Activity activity) {
        return new CoinsTextUpdater(manager, activity);
    }

    @Override
    public void run() {
        manager.animateCoinsText(activity);
    }
}
