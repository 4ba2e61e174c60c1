/*
 * Builds and shows the app's alert dialogs. The public instance methods do not build dialogs
 * themselves: each wraps its arguments in a Runnable and passes it to runOnUiThread, and those
 * Runnables and the shared listener objects call back into the package-private static builders and
 * click handlers here. Single-button dialogs all pass through showButtonDialog. Accepting the
 * interstitial ad dialog opens a store page and credits bonus coins to the given store.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appnext.core.AppnextAd;
import com.evreno.mast.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DialogHelper {

    private Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows only a neutral and a positive button; setCancelable(false) stops back presses and
     * outside taps from closing the dialog, so one of the two buttons must be pressed.
     */
    static void buildTwoButtonDialog(Activity activity, int titleRes, String message, int neutralRes,
                                     DialogInterface.OnClickListener neutralListener, int positiveRes,
                                     DialogInterface.OnClickListener positiveListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(titleRes).setMessage(message)
                .setCancelable(false).setNeutralButton(neutralRes, neutralListener)
                .setPositiveButton(positiveRes, positiveListener).create();
        // Must come before the recolouring below, because the positive button is only available
        // once the dialog has been shown.
        dialog.show();
        // highlight the positive button in red
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                activity.getResources().getColor(android.R.color.holo_red_light));
    }

    /**
     * The dialog and which arguments are ignored; whichever button is wired to this closes the
     * whole activity.
     */
    static void finishActivityOnClick(Activity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    static void addBonusCoins(PrefsStore coinStore) {
        // Adds a fixed 100 coins to the stored total, so 250 becomes 350.
        coinStore.setCoinsAmount(coinStore.getCoinsAmount() + 100);
    }

    static void openStoreListing(PrefsStore coinStore, Activity activity, AppnextAd appnextAd,
                                 DialogInterface dialog, int which) {
        // bonus coins are granted a second after the store listing is opened
        new Handler().postDelayed(AddBonusCoinsRunnable.create(coinStore), 1000L);
        // The bonus Handler above is bound to the calling thread's looper and is queued before
        // this call, so its credit is scheduled either way; the ad's package name is appended to a
        // store details URL opened with ACTION_VIEW.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + appnextAd.getAdPackage())));
    }

    static void buildQuitDialog(Activity activity) {
        // Roles are swapped against labels here: the negative button carries the yes text and
        // finishes the activity, while the positive button carries the no text and only dismisses.
        new AlertDialog.Builder(activity).setTitle(R.string.quit_title).setMessage(R.string.quit_content)
                .setNegativeButton(R.string.alert_yes, FinishActivityListener.create(activity))
                .setPositiveButton(R.string.alert_not, DismissNegativeListener.getInstance())
                .create().show();
    }

    static void buildCoinsEarnedDialog(Activity activity, int coins, int titleRes,
                                       DialogInterface.OnClickListener listener) {
        // Inflated with a null parent because the AlertDialog takes the view through setView; the
        // layout's root must be a LinearLayout for this cast to succeed.
        LinearLayout layout = (LinearLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_money_box, null);
        ((TextView) layout.findViewById(R.id.text_coins_earned)).setText(String.valueOf(coins));
        new AlertDialog.Builder(activity).setTitle(titleRes).setCancelable(false)
                .setPositiveButton(R.string.action_cool, listener).setView(layout).create().show();
    }

    /**
     * A store rating that is empty or not numeric makes Float.parseFloat throw; that is caught,
     * and then no dialog is shown.
     */
    static void buildInterstitialAd(Activity activity, AppnextAd appnextAd, int titleRes,
                                    PrefsStore coinStore) {
        RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater()
                .inflate(R.layout.layout_interstitial, null);
        // Both images are requested from the shared ImageLoader, and the dialog is built and shown
        // without waiting for them.
        ImageLoader.getInstance().displayImage(appnextAd.getImageURL(), (ImageView) layout.findViewById(R.id.image_app_icon));
        ImageLoader.getInstance().displayImage(appnextAd.getWideImageURL(), (ImageView) layout.findViewById(R.id.image_wide));
        ((TextView) layout.findViewById(R.id.text_ad_title)).setText(appnextAd.getAdTitle());
        ((TextView) layout.findViewById(R.id.text_ad_description)).setText(appnextAd.getAdDescription());
        try {
            ((RatingBar) layout.findViewById(R.id.rating_bar))
                    .setRating(Float.parseFloat(appnextAd.getStoreRating()));
        } catch (NumberFormatException e) {
            return;
        }
        ((TextView) layout.findViewById(R.id.text_downloads)).setText(appnextAd.getStoreDownloads());
        // Collect opens the store listing and schedules the bonus; Cancel only dismisses and
        // grants nothing.
        new AlertDialog.Builder(activity).setTitle(titleRes).setCancelable(false)
                .setPositiveButton(R.string.action_collect,
                        OpenStoreListener.create(coinStore, activity, appnextAd))
                .setNegativeButton(R.string.alert_cancel, DismissCancelListener.getInstance())
                .setView(layout).create().show();
    }

    static void buildButtonDialog(Activity activity, String title, String message, int buttonTextRes,
                                  DialogInterface.OnClickListener listener) {
        // Takes the title and message as plain strings, unlike the resource-id titles of the other
        // builders; because it cannot be cancelled, its single button is the only way to close it.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(buttonTextRes, listener).create().show();
    }

    /**
     * All four dismiss handlers do the same thing, and each is reached through its own singleton
     * listener class.
     */
    static void dismissCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissNeutral(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * runOnUiThread runs the Runnable at once when the caller is already on the UI thread and
     * posts it otherwise, so this and the other show methods can be called from a background
     * thread.
     */
    public void showQuitDialog(Activity activity) {
        activity.runOnUiThread(QuitDialogRunnable.create(activity));
    }

    /**
     * Resolves both resource ids to strings up front, then follows the plain-string OK dialog
     * path.
     */
    public void showMessageResDialog(final Activity activity, int titleRes, int messageRes) {
        showOkDialog(activity, activity.getResources().getString(titleRes),
                activity.getResources().getString(messageRes));
    }

    public void showCoinsEarnedDialog(Activity activity, int coins, int titleRes,
                                      DialogInterface.OnClickListener onClickListener) {
        activity.runOnUiThread(CoinsEarnedDialogRunnable.create(activity, coins,
                titleRes, onClickListener));
    }

    public void showTitledDialog(Activity activity, int titleRes, String message, int neutralRes,
                                 int positiveRes, DialogInterface.OnClickListener onPositiveClick) {
        // Supplies a dismiss-only neutral listener, so only the positive button gets the caller's
        // behaviour.
        showTwoButtonDialog(activity, titleRes, message, neutralRes, positiveRes,
                DismissNeutralListener.getInstance(), onPositiveClick);
    }

    public void showTwoButtonDialog(Activity activity, int titleRes, String message,
                                    int neutralRes, int positiveRes,
                                    DialogInterface.OnClickListener onNeutralClick,
                                    DialogInterface.OnClickListener onPositiveClick) {
        activity.runOnUiThread(TwoButtonDialogRunnable.create(activity, titleRes, message,
                neutralRes, onNeutralClick, positiveRes, onPositiveClick));
    }

    public void showInterstitialAd(Activity activity, AppnextAd appnextAd, int adTitle,
                                   final PrefsStore coinStore) {
        // The store is carried through to the dialog's collect button, which credits the bonus
        // coins.
        activity.runOnUiThread(InterstitialAdRunnable.create(activity, appnextAd, adTitle,
                coinStore));
    }

    public void showOkDialog(final Activity activity, String title, String message) {
        // Default single-button case: the OK label and a click that only dismisses.
        showDialogWithListener(activity, title, message, DismissOkListener.getInstance());
    }

    public void showDialogWithListener(final Activity activity, String title, String message,
                                       DialogInterface.OnClickListener onClickListener) {
        // Fixes the label to the OK string resource; onClickListener alone decides what the click
        // does.
        showButtonDialog(activity, title, message, R.string.alert_ok, onClickListener);
    }

    public void showButtonDialog(final Activity activity, String title, String message,
                                 int buttonTextRes, DialogInterface.OnClickListener onClickListener) {
        activity.runOnUiThread(ButtonDialogRunnable.create(activity, title, message, buttonTextRes,
                onClickListener));
    }
}
