/*
 * Stateless shared click listener that calls DialogHelper.dismissNeutral; showTitledDialog
 * installs it on the neutral button, so that button only closes the dialog.
 */
package com.evreno.mast.core.animation;

import android.content.DialogInterface;

final class DismissNeutralListener implements DialogInterface.OnClickListener {

    private static final DismissNeutralListener INSTANCE = new DismissNeutralListener();

    private DismissNeutralListener() {
        //no instances
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.dismissNeutral(dialog, which);
    }
}
