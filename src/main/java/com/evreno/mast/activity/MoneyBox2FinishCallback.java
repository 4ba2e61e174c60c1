package com.evreno.mast.activity;

import com.evreno.mast.core.animation.AnimationHelper.AnimationEndCallback;

/**
 * When the animation ends, calls startTapping on the MoneyBoxActivity2 given at creation.
 */
final class MoneyBox2FinishCallback implements AnimationEndCallback {
   private final MoneyBoxActivity2 activity;

   private MoneyBox2FinishCallback(MoneyBoxActivity2 activity) {
      this.activity = activity;
   }

   public static AnimationEndCallback create(MoneyBoxActivity2 activity) {
      return new MoneyBox2FinishCallback(activity);
   }

   @Override
   public void onEnd() {
      this.activity.startTapping();
   }
}
