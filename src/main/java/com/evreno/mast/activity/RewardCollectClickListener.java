/*
 * Captures the activity and a reward amount at creation. On each click it passes both, with the
 * dialog and button index, to RewardActivity.onRewardChoice, which leads to requestDouble storing
 * that amount for doubling.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class RewardCollectClickListener implements DialogInterface.OnClickListener {
   private final RewardActivity activity;
   private final int amount;

   private RewardCollectClickListener(RewardActivity activity, int amount) {
      this.activity = activity;
      this.amount = amount;
   }

   public static DialogInterface.OnClickListener create(RewardActivity activity, int amount) {
      return new RewardCollectClickListener(activity, amount);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      RewardActivity.onRewardChoice(this.activity, this.amount, dialog, which);
   }
}
