/*
 * Base activity that turns ad rewards into coins or extra turns. On creation it injects its
 * fields, starts the ad providers and registers a callback, so each reward from a provider reaches
 * handleReward. handleReward picks exactly one outcome: a pending double, a doubling offer, one
 * extra slots or pig turn, or plain coins. The offer dialog's two listeners lead either to
 * onRewardCollected, which pays the plain amount, or to requestDouble, which stores the amount and
 * shows a video. The providers are paused and resumed along with the activity.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.evreno.mast.R;
import com.evreno.mast.core.di.AppModule;
import com.evreno.mast.core.di.DaggerAppComponent;
import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.UiCoordinator;
import com.evreno.mast.core.animation.ads.AdProvider;
import com.evreno.mast.core.animation.ads.MyOffersProvider;

import javax.inject.Inject;

public abstract class RewardActivity extends BaseActivity {
   @Inject
   UiCoordinator uiCoordinator;
   @Inject
   CoinsManager coinsManager;

   /**
    * Refreshes the coin text right after adding coins, so the balance on screen matches the stored
    * one after every grant.
    */
   private void addReward(int amount) {
      this.coinsManager.addCoins(this, amount);
      this.coinsManager.refreshCoinsText(this);
   }

   /**
    * Stores the amount before showing the video, so a later reward finds isDouble set and pays the
    * stored value twice; the dialog and button index are not used.
    */
   private void requestDouble(int amount, DialogInterface dialog, int which) {
      this.userData.setCoinsForDouble(amount);
      // Falls back to the second source when the first one returns false.
      if (!this.uiCoordinator.getAdColonyProvider().show(this)) {
         this.uiCoordinator.getVungleProvider().show(this);
      }
   }

   private void handleReward(int amount, AdProvider provider) {
      // A zero or negative amount is ignored completely, including the log line.
      if (amount > 0) {
         // A pending double takes priority over everything else: the value returned by
         // claimDoubleCoins is doubled (100 adds 200 coins), and the amount just earned is not
         // added.
         if (this.userData.isDouble()) {
            this.addReward(this.userData.claimDoubleCoins() * 2);
         } else {
            // A MyOffers reward below 250 opens a choice instead of paying at once. For example,
            // 100 opens the dialog, while 250 or more skips it and goes on to the boost checks.
            // The first listener leads to onRewardCollected and the second to requestDouble.
            if (provider instanceof MyOffersProvider && amount < 250) {
               this.dialogs.showTwoButtonDialog(this, R.string.alert_lets_double, this.getString(R.string.alert_double_content, amount), R.string.alert_cancel, R.string.alert_x2, RewardDismissClickListener.create(this, amount), RewardCollectClickListener.create(this, amount));
            } else if (this.userData.getSlotsBoostReward()) {
               this.userData.setSlotsTime(this.userData.getSlotsTime() + 1);
               this.userData.setSlotsBoostReward(false);
               Toast.makeText(this, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
            } else if (this.userData.getMbBoostReward()) {
               this.userData.setPigTime(this.userData.getPigTime() + 1);
               this.userData.setMbBoostReward(false);
               Toast.makeText(this, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
            } else {
               this.addReward(amount);
            }

            Log.d("REWARD", "change");
         }
      }

   }

   /**
    * Static bridge used by RewardListenerAdapter, a separate class, to reach the private
    * handleReward.
    */
   static void onRewardEarned(RewardActivity activity, int amount, AdProvider provider) {
      activity.handleReward(amount, provider);
   }

   /**
    * Called by RewardDismissClickListener: it pays the amount once and closes the dialog, and the
    * button index is ignored.
    */
   final void onRewardCollected(int amount, DialogInterface dialog, int which) {
      this.addReward(amount);
      dialog.dismiss();
   }

   /**
    * Static bridge used by RewardCollectClickListener to reach the private requestDouble.
    */
   static void onRewardChoice(RewardActivity activity, int amount, DialogInterface dialog, int which) {
      activity.requestDouble(amount, dialog, which);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection must happen here, after super.onCreate and before the next line, because
      // uiCoordinator and coinsManager stay null until the component fills them.
      DaggerAppComponent.builder().appModule(new AppModule(this)).build().inject(this);
      this.uiCoordinator.initProviders(this);
      // Registering the callback after initProviders routes every later reward into handleReward
      // for this activity.
      this.uiCoordinator.setRewardCallback(RewardListenerAdapter.create(this));
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Providers are paused here and resumed in onResume, which also redraws the coin text in
      // case the balance changed while the activity was paused.
      this.uiCoordinator.pauseProviders();
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.uiCoordinator.resumeProviders(this);
      this.coinsManager.refreshCoinsText(this);
   }
}
