/*
 * Stateless shared click listener that calls DialogHelper.dismissOk; showOkDialog passes it in, so
 * the default OK button only closes the dialog.
 */
package com.evreno.mast.core.animation;

import android.content.DialogInterface;

final class DismissOkListener implements DialogInterface.OnClickListener {

    private static final DismissOkListener INSTANCE = new DismissOkListener();

    private DismissOkListener() {
        //no instances
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.dismissOk(dialog, which);
    }
}
