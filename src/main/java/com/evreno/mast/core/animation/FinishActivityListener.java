/*
 * Click listener bound to one activity that finishes it through
 * DialogHelper.finishActivityOnClick, whichever button fired; the quit dialog uses it for the
 * button labelled yes.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    private FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(Activity activity) {
        return new FinishActivityListener(activity);
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.finishActivityOnClick(activity, dialog, which);
    }
}
