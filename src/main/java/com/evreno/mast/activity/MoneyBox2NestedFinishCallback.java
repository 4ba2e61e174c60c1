/*
 * An animation-end callback that calls scheduleUnlock on the
 * MoneyBoxActivity2.TapListener.UnlockListener it holds, so the unlock step runs only when the
 * animation has finished, not when it starts.
 */
package com.evreno.mast.activity;

import com.evreno.mast.core.animation.AnimationHelper.AnimationEndCallback;

final class MoneyBox2NestedFinishCallback implements AnimationEndCallback {
   private final MoneyBoxActivity2.TapListener.UnlockListener owner;

   private MoneyBox2NestedFinishCallback(MoneyBoxActivity2.TapListener.UnlockListener owner) {
      this.owner = owner;
   }

   public static AnimationEndCallback create(MoneyBoxActivity2.TapListener.UnlockListener owner) {
      return new MoneyBox2NestedFinishCallback(owner);
   }

   @Override
   public void onEnd() {
      this.owner.scheduleUnlock();
   }
}
