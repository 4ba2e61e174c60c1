/*
 * A Runnable whose run calls onReelsSettled on the SlotsActivity passed to create, so that call
 * can be queued wherever a Runnable is accepted.
 */
package com.evreno.mast.activity;

final class SlotsRefreshRunnable implements Runnable {
   private final SlotsActivity activity;

   private SlotsRefreshRunnable(SlotsActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(SlotsActivity activity) {
      return new SlotsRefreshRunnable(activity);
   }

   @Override
   public void run() {
      this.activity.onReelsSettled();
   }
}
