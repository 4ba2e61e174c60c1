/*
 * Click listener for the ad dialog's collect button. On a click it passes its fixed store,
 * activity and ad to DialogHelper.openStoreListing, which queues a 100-coin credit one second
 * ahead and opens the store page for the ad's package; the dialog and the button index are passed
 * along but not used there.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;
import android.content.DialogInterface;

import com.appnext.core.AppnextAd;

final class OpenStoreListener implements DialogInterface.OnClickListener {

    private final PrefsStore coinStore;
    private final Activity activity;
    private final AppnextAd appnextAd;

    private OpenStoreListener(PrefsStore coinStore, Activity activity, AppnextAd appnextAd) {
        this.coinStore = coinStore;
        this.activity = activity;
        this.appnextAd = appnextAd;
    }

    public static DialogInterface.OnClickListener create(PrefsStore coinStore, Activity activity,
                                                         AppnextAd appnextAd) {
        return new OpenStoreListener(coinStore, activity, appnextAd);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.openStoreListing(coinStore, activity, appnextAd, dialog, which);
    }
}
