/*
 * Bridges a dialog click to onResultDismissed on a MoneyBoxActivity2.ResultListener, passing the
 * dialog and button index as received; the owner is that listener object, not the activity.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class MoneyBox2ClickListener implements DialogInterface.OnClickListener {
   private final MoneyBoxActivity2.ResultListener owner;

   private MoneyBox2ClickListener(MoneyBoxActivity2.ResultListener owner) {
      this.owner = owner;
   }

   public static DialogInterface.OnClickListener create(MoneyBoxActivity2.ResultListener owner) {
      return new MoneyBox2ClickListener(owner);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.owner.onResultDismissed(dialog, which);
   }
}
