package com.evreno.mast.activity;

/**
 * Calls onSpinFinished on the activity when run, a second after the last wheel stops.
 */
final class SlotsActivity2RefreshRunnable implements Runnable {
   private final SlotsActivity2 activity;

   private SlotsActivity2RefreshRunnable(SlotsActivity2 activity) {
      this.activity = activity;
   }

   public static Runnable create(SlotsActivity2 activity) {
      return new SlotsActivity2RefreshRunnable(activity);
   }

   @Override
   public void run() {
      this.activity.onSpinFinished();
   }
}
