/*
 * Holds a RewardActivity and a fixed reward amount. Each click calls onRewardCollected with that
 * amount, which adds the coins and dismisses the dialog, so the amount is paid on every click.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class RewardDismissClickListener implements DialogInterface.OnClickListener {
   private final RewardActivity activity;
   private final int amount;

   private RewardDismissClickListener(RewardActivity activity, int amount) {
      this.activity = activity;
      this.amount = amount;
   }

   public static DialogInterface.OnClickListener create(RewardActivity activity, int amount) {
      return new RewardDismissClickListener(activity, amount);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onRewardCollected(this.amount, dialog, which);
   }
}
