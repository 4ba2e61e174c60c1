/*
 * Receives the loaded banner through BannerLoadCallback and passes the AppnextAd object straight
 * to MainActivity.showAd on the activity it was built for, doing nothing else.
 */
package com.evreno.mast.activity;

import com.appnext.core.AppnextAd;
import com.evreno.mast.core.game.BannerAd.BannerLoadCallback;

final class MainAdLoadListener implements BannerLoadCallback {
   private final MainActivity activity;

   private MainAdLoadListener(MainActivity activity) {
      this.activity = activity;
   }

   public static BannerLoadCallback create(MainActivity activity) {
      return new MainAdLoadListener(activity);
   }

   @Override
   public void onBannerLoaded(AppnextAd ad) {
      this.activity.showAd(ad);
   }
}
