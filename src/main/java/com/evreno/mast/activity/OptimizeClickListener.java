/*
 * Adapter built through create that keeps a reference to the OptimizeActivity it was made for.
 * Each dialog button press goes to that activity's onDoneClicked, so any handling by button index
 * lives there.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

/**
 * Dialog listener that passes the dialog and button index unchanged to
 * OptimizeActivity.onDoneClicked.
 */
final class OptimizeClickListener implements DialogInterface.OnClickListener {

    private final OptimizeActivity activity;

    private OptimizeClickListener(OptimizeActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(OptimizeActivity activity) {
        return new OptimizeClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDoneClicked(dialog, which);
    }
}
