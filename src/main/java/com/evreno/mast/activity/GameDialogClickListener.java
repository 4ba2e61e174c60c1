/*
 * Turns a dialog button click into a call to GameActivity.onVideoDialogClick, passing the dialog
 * and button index through unchanged, on the activity captured at creation.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;

final class GameDialogClickListener implements DialogInterface.OnClickListener {
   private final GameActivity activity;

   private GameDialogClickListener(GameActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(GameActivity activity) {
      return new GameDialogClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onVideoDialogClick(dialog, which);
   }
}
