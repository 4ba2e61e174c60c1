/*
 * Captures everything a neutral-plus-positive dialog needs and builds it on run with
 * DialogHelper.buildTwoButtonDialog, which shows a dialog that cannot be cancelled and has a red
 * positive button. showTwoButtonDialog creates it and passes it to runOnUiThread. The argument
 * order differs between layers: showTwoButtonDialog takes both resource ids before both listeners,
 * while create and the builder pair each id with its listener, so changing one signature means
 * matching the others.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;
import android.content.DialogInterface;

final class TwoButtonDialogRunnable implements Runnable {

    private final Activity activity;
    private final int titleRes;
    private final String message;
    private final int neutralRes;
    private final DialogInterface.OnClickListener neutralListener;
    private final int positiveRes;
    private final DialogInterface.OnClickListener positiveListener;

    private TwoButtonDialogRunnable(Activity activity, int titleRes, String message,
                                    int neutralRes,
                                    DialogInterface.OnClickListener neutralListener,
                                    int positiveRes,
                                    DialogInterface.OnClickListener positiveListener) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.message = message;
        this.neutralRes = neutralRes;
        this.neutralListener = neutralListener;
        this.positiveRes = positiveRes;
        this.positiveListener = positiveListener;
    }

    public static Runnable create(Activity activity, int titleRes, String message, int neutralRes,
                                  DialogInterface.OnClickListener neutralListener, int positiveRes,
                                  DialogInterface.OnClickListener positiveListener) {
        return new TwoButtonDialogRunnable(activity, titleRes, message, neutralRes, neutralListener,
                positiveRes, positiveListener);
    }

    @Override
    public void run() {
        DialogHelper.buildTwoButtonDialog(activity, titleRes, message, neutralRes, neutralListener,
                positiveRes, positiveListener);
    }
}
