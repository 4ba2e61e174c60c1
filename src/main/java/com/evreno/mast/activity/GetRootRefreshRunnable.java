/*
 * A Runnable that, when run, calls showAppliedDialog on the GetRootActivity it was created with,
 * so that call can go wherever a Runnable is accepted.
 */
package com.evreno.mast.activity;

final class GetRootRefreshRunnable implements Runnable {
   private final GetRootActivity activity;

   private GetRootRefreshRunnable(GetRootActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(GetRootActivity activity) {
      return new GetRootRefreshRunnable(activity);
   }

   @Override
   public void run() {
      this.activity.showAppliedDialog();
   }
}
