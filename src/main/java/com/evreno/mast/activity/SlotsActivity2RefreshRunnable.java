package com.evreno.mast.activity;

/**
 * Calls getDurationHours on the activity when run; the returned value is discarded.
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
      this.activity.getDurationHours();
   }
}
