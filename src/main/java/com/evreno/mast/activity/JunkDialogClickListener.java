/*
 * Turns any click on its dialog into a call to JunkActivity.onFreeCoinsDialog, passing the dialog
 * and the pressed button index untouched; the activity is fixed at construction.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class JunkDialogClickListener implements DialogInterface.OnClickListener {
   private final JunkActivity activity;

   private JunkDialogClickListener(JunkActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(JunkActivity activity) {
      return new JunkDialogClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onFreeCoinsDialog(dialog, which);
   }
}
