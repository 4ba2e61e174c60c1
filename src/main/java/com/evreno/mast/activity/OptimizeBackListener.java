/*
 * Adapter built through create that keeps a reference to the OptimizeActivity it was made for.
 * Each dialog button press goes to that activity's openFreeCoins, so any handling by button index
 * lives there.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

/**
 * Dialog listener that passes the dialog and button index unchanged to
 * OptimizeActivity.openFreeCoins.
 */
final class OptimizeBackListener implements DialogInterface.OnClickListener {

    private final OptimizeActivity activity;

    private OptimizeBackListener(OptimizeActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(OptimizeActivity activity) {
        return new OptimizeBackListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openFreeCoins(dialog, which);
    }
}
