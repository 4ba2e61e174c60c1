/*
 * When run, calls onRooted on the MainActivity given to create; the Runnable carries no state
 * besides that reference.
 */
package com.evreno.mast.activity;

final class MainRefreshRunnable implements Runnable {
   private final MainActivity activity;

   private MainRefreshRunnable(MainActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(MainActivity activity) {
      return new MainRefreshRunnable(activity);
   }

   @Override
   public void run() {
      this.activity.onRooted();
   }
}
