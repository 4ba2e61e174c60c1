/*
 * Forwards the dialog and the pressed button index to MoneyBoxActivity.handleAlertChoice on the
 * activity fixed at construction; that method, not this listener, chooses between the buttons.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class MoneyBoxDialogClickListener implements DialogInterface.OnClickListener {
   private final MoneyBoxActivity activity;

   private MoneyBoxDialogClickListener(MoneyBoxActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(MoneyBoxActivity activity) {
      return new MoneyBoxDialogClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.handleAlertChoice(dialog, which);
   }
}
