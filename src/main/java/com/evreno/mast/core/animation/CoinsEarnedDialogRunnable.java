/*
 * Holds the arguments for a coins-earned dialog and builds it on run via
 * DialogHelper.buildCoinsEarnedDialog. DialogHelper.showCoinsEarnedDialog creates one and passes
 * it to runOnUiThread, so layout inflation and dialog display take place on the UI thread;
 * listener handles the single positive button.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;
import android.content.DialogInterface;

final class CoinsEarnedDialogRunnable implements Runnable {

    private final Activity activity;
    private final int coins;
    private final int titleRes;
    private final DialogInterface.OnClickListener listener;

    private CoinsEarnedDialogRunnable(Activity activity, int coins, int titleRes,
                                      DialogInterface.OnClickListener listener) {
        this.activity = activity;
        this.coins = coins;
        this.titleRes = titleRes;
        this.listener = listener;
    }

    public static Runnable create(Activity activity, int coins, int titleRes,
                                  DialogInterface.OnClickListener listener) {

        return new CoinsEarnedDialogRunnable(activity, coins, titleRes, listener);
    }

    @Override
    public void run() {
        DialogHelper.buildCoinsEarnedDialog(activity, coins, titleRes, listener);
    }
}
