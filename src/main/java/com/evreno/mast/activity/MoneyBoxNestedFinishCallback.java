/*
 * An animation-end callback for MoneyBoxActivity.TapListener.UnlockListener: onEnd calls the
 * owner's scheduleUnlock, which ties that step to the end of the animation and not to any earlier
 * moment.
 */
package com.evreno.mast.activity;

import com.evreno.mast.core.animation.AnimationHelper.AnimationEndCallback;

final class MoneyBoxNestedFinishCallback implements AnimationEndCallback {
   private final MoneyBoxActivity.TapListener.UnlockListener owner;

   private MoneyBoxNestedFinishCallback(MoneyBoxActivity.TapListener.UnlockListener owner) {
      this.owner = owner;
   }

   public static AnimationEndCallback create(MoneyBoxActivity.TapListener.UnlockListener owner) {
      return new MoneyBoxNestedFinishCallback(owner);
   }

   @Override
   public void onEnd() {
      this.owner.scheduleUnlock();
   }
}
