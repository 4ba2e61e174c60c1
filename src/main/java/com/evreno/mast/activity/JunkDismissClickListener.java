package com.evreno.mast.activity;

import android.content.DialogInterface;

/**
 * Passes each click straight to the activity's onDoneClicked, along with the dialog and button
 * index.
 */
final class JunkDismissClickListener implements DialogInterface.OnClickListener {
   private final JunkActivity activity;

   private JunkDismissClickListener(JunkActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(JunkActivity activity) {
      return new JunkDismissClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onDoneClicked(dialog, which);
   }
}
