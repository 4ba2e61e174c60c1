/*
 * A Runnable whose run calls showResult on the JunkActivity captured at creation; it holds no
 * other state.
 */
package com.evreno.mast.activity;

final class JunkRefreshRunnable implements Runnable {
   private final JunkActivity activity;

   private JunkRefreshRunnable(JunkActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(JunkActivity activity) {
      return new JunkRefreshRunnable(activity);
   }

   @Override
   public void run() {
      this.activity.showResult();
   }
}
