package com.evreno.mast.activity;

import android.content.DialogInterface;

/**
 * Routes every button of the dialog to SlotsActivity2.onExitConfirmed, passing the button index
 * through unchanged.
 */
final class SlotsActivity2DismissClickListener implements DialogInterface.OnClickListener {
   private final SlotsActivity2 activity;

   private SlotsActivity2DismissClickListener(SlotsActivity2 activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(SlotsActivity2 activity) {
      return new SlotsActivity2DismissClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onExitConfirmed(dialog, which);
   }
}
