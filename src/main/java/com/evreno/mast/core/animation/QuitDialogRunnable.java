/*
 * Deferred call to DialogHelper.buildQuitDialog for one activity, created by showQuitDialog and
 * run on the UI thread through runOnUiThread.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;

final class QuitDialogRunnable implements Runnable {

    private final Activity activity;

    private QuitDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    public static Runnable create(Activity activity) {
        return new QuitDialogRunnable(activity);
    }

    @Override
    public void run() {
        DialogHelper.buildQuitDialog(activity);
    }
}
