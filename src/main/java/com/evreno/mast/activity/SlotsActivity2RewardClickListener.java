/*
 * Binds a SlotsActivity2 to a reward amount fixed at creation. Each click calls claimReward with
 * that amount plus the dialog and button index, so one listener instance always claims the same
 * amount.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class SlotsActivity2RewardClickListener implements DialogInterface.OnClickListener {
   private final SlotsActivity2 activity;
   private final int amount;

   private SlotsActivity2RewardClickListener(SlotsActivity2 activity, int amount) {
      this.activity = activity;
      this.amount = amount;
   }

   public static DialogInterface.OnClickListener create(SlotsActivity2 activity, int amount) {
      return new SlotsActivity2RewardClickListener(activity, amount);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.claimReward(this.amount, dialog, which);
   }
}
