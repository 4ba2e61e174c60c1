/*
 * When the animation reports its end, calls startTapping on the MoneyBoxActivity passed to create,
 * so tapping begins only after the animation completes.
 */
package com.evreno.mast.activity;

import com.evreno.mast.core.animation.AnimationHelper.AnimationEndCallback;

final class MoneyBoxFinishCallback implements AnimationEndCallback {
   private final MoneyBoxActivity activity;

   private MoneyBoxFinishCallback(MoneyBoxActivity activity) {
      this.activity = activity;
   }

   public static AnimationEndCallback create(MoneyBoxActivity activity) {
      return new MoneyBoxFinishCallback(activity);
   }

   @Override
   public void onEnd() {
      this.activity.startTapping();
   }
}
