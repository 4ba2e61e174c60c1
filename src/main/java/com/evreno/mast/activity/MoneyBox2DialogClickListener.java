package com.evreno.mast.activity;

import android.content.DialogInterface;

/**
 * Sends every click and its button index to MoneyBoxActivity2.onAlertDismissed for the activity
 * it holds.
 */
final class MoneyBox2DialogClickListener implements DialogInterface.OnClickListener {
   private final MoneyBoxActivity2 activity;

   private MoneyBox2DialogClickListener(MoneyBoxActivity2 activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(MoneyBoxActivity2 activity) {
      return new MoneyBox2DialogClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onAlertDismissed(dialog, which);
   }
}
