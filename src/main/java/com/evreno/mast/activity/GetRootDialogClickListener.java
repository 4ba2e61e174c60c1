package com.evreno.mast.activity;

import android.content.DialogInterface;

/**
 * Forwards the dialog and button index unchanged to GetRootActivity.onAppliedDialogClick for the
 * activity it was created with.
 */
final class GetRootDialogClickListener implements DialogInterface.OnClickListener {
   private final GetRootActivity activity;

   private GetRootDialogClickListener(GetRootActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(GetRootActivity activity) {
      return new GetRootDialogClickListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onAppliedDialogClick(dialog, which);
   }
}
