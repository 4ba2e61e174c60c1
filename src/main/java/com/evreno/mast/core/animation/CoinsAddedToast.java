/*
 * Deferred call to CoinsManager.showCoinsAdded, posted by CoinsManager.addCoins through
 * runOnUiThread after the higher balance is saved, so the counter animation and the toast run on
 * the UI thread.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;

final class CoinsAddedToast implements Runnable {

    private final CoinsManager manager;
    private final Activity activity;
    private final int amount;

    private CoinsAddedToast(CoinsManager manager, Activity activity, int amount) {
        this.manager = manager;
        this.activity = activity;
        this.amount = amount;
    }

    public static Runnable create(CoinsManager manager, Activity activity, int amount) {
        return new CoinsAddedToast(manager, activity, amount);
    }

    @Override
    public void run() {
        manager.showCoinsAdded(activity, amount);
    }
}
