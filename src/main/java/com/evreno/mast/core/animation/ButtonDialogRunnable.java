/*
 * Captures every argument of a single-button dialog so that the dialog is built later, when run is
 * called, through DialogHelper.buildButtonDialog. DialogHelper.showButtonDialog hands it to
 * runOnUiThread, so building and showing happen on the UI thread.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;
import android.content.DialogInterface;

final class ButtonDialogRunnable implements Runnable {

    private final Activity activity;
    private final String title;
    private final String message;
    private final int buttonTextRes;
    private final DialogInterface.OnClickListener listener;

    private ButtonDialogRunnable(Activity activity, String title, String message,
                                 int buttonTextRes, DialogInterface.OnClickListener listener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonTextRes = buttonTextRes;
        this.listener = listener;
    }

    public static Runnable create(Activity activity, String title, String message,
                                  int buttonTextRes, DialogInterface.OnClickListener listener) {

        return new ButtonDialogRunnable(activity, title, message, buttonTextRes, listener);
    }

    @Override
    public void run() {
        DialogHelper.buildButtonDialog(activity, title, message, buttonTextRes, listener);
    }
}
