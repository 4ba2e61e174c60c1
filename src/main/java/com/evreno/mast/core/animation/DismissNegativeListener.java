/*
 * Stateless shared click listener that calls DialogHelper.dismissNegative; the quit dialog puts it
 * on the button labelled no, so that choice just closes the dialog.
 */
package com.evreno.mast.core.animation;

import android.content.DialogInterface;

final class DismissNegativeListener implements DialogInterface.OnClickListener {
    private static final DismissNegativeListener INSTANCE = new DismissNegativeListener();

    private DismissNegativeListener() {
        //no instances
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.dismissNegative(dialog, which);
    }
}
