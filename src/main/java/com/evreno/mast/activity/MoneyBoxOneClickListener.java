/*
 * Relays a dialog click to MoneyBoxActivity.ResultListener.onResultDismissed, with the dialog and
 * button index unchanged; the owner is the result listener object, not the activity it belongs to.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class MoneyBoxOneClickListener implements DialogInterface.OnClickListener {
   private final MoneyBoxActivity.ResultListener owner;

   private MoneyBoxOneClickListener(MoneyBoxActivity.ResultListener owner) {
      this.owner = owner;
   }

   public static DialogInterface.OnClickListener create(MoneyBoxActivity.ResultListener owner) {
      return new MoneyBoxOneClickListener(owner);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.owner.onResultDismissed(dialog, which);
   }
}
