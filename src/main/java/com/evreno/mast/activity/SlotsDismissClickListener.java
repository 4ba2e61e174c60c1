/*
 * Forwards each dialog click, with the dialog and button index, to SlotsActivity.offerTasks on the
 * activity captured at creation; that method handles which button was pressed.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class SlotsDismissClickListener implements DialogInterface.OnClickListener {
   private final SlotsActivity activity;

   private SlotsDismissClickListener(SlotsActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(SlotsActivity activity) {
      return new SlotsDismissClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.offerTasks(dialog, which);
   }
}
