/*
 * Sends every click on its dialog to MoneyBoxActivity.onAlertDismissed, with the dialog and button
 * index, on the activity supplied to create; it holds no state besides that reference.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class MoneyBoxDismissClickListener implements DialogInterface.OnClickListener {
   private final MoneyBoxActivity activity;

   private MoneyBoxDismissClickListener(MoneyBoxActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(MoneyBoxActivity activity) {
      return new MoneyBoxDismissClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onAlertDismissed(dialog, which);
   }
}
