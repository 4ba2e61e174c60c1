/*
 * Pairs a SlotsActivity with a reward amount fixed at creation. On each click it calls
 * onRewardClaimed with that amount plus the dialog and button index as received.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class SlotsRewardClickListener implements DialogInterface.OnClickListener {
   private final SlotsActivity activity;
   private final int amount;

   private SlotsRewardClickListener(SlotsActivity activity, int amount) {
      this.activity = activity;
      this.amount = amount;
   }

   public static DialogInterface.OnClickListener create(SlotsActivity activity, int amount) {
      return new SlotsRewardClickListener(activity, amount);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onRewardClaimed(this.amount, dialog, which);
   }
}
