/*
 * Sends every click on its dialog to SlotsActivity.onExitConfirmed, with the dialog and button
 * index unchanged, for the activity given to create; it keeps no other state.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class SlotsCollectClickListener implements DialogInterface.OnClickListener {
   private final SlotsActivity activity;

   private SlotsCollectClickListener(SlotsActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(SlotsActivity activity) {
      return new SlotsCollectClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onExitConfirmed(dialog, which);
   }
}
