/*
 * Stateless shared click listener that only calls DialogHelper.dismissCancel; the interstitial ad
 * dialog puts it on its cancel button, and its one instance is reused.
 */
package com.evreno.mast.core.animation;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnClickListener {
    private static final DismissCancelListener INSTANCE = new DismissCancelListener();

    private DismissCancelListener() {
        //no instances
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.dismissCancel(dialog, which);
    }
}
