/*
 * Routes each dialog click to MainActivity.onEarnTabClick with the dialog and button index
 * unchanged; it ignores the index itself, so attach it only to buttons that should trigger that
 * call.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class MainDismissClickListener implements DialogInterface.OnClickListener {
   private final MainActivity activity;

   private MainDismissClickListener(MainActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(MainActivity activity) {
      return new MainDismissClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onEarnTabClick(dialog, which);
   }
}
