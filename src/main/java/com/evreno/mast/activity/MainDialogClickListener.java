/*
 * Forwards every click on its dialog, with its button index, to
 * MainActivity.onRootDialogConfirmed; it does not check which button was pressed and leaves that
 * to the activity.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class MainDialogClickListener implements DialogInterface.OnClickListener {
   private final MainActivity activity;

   private MainDialogClickListener(MainActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(MainActivity activity) {
      return new MainDialogClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onRootDialogConfirmed(dialog, which);
   }
}
