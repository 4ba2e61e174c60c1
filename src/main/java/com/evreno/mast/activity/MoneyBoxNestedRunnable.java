/*
 * A Runnable whose run calls unlockTapping on the MoneyBoxActivity.TapListener.UnlockListener it
 * holds, so that call can be scheduled like any other Runnable.
 */
package com.evreno.mast.activity;

final class MoneyBoxNestedRunnable implements Runnable {
   private final MoneyBoxActivity.TapListener.UnlockListener owner;

   private MoneyBoxNestedRunnable(MoneyBoxActivity.TapListener.UnlockListener owner) {
      this.owner = owner;
   }

   public static Runnable create(MoneyBoxActivity.TapListener.UnlockListener owner) {
      return new MoneyBoxNestedRunnable(owner);
   }

   @Override
   public void run() {
      this.owner.unlockTapping();
   }
}
