/*
 * Implements RewardCallback for a RewardActivity. Each grantReward call passes the amount and the
 * granting AdProvider to RewardActivity.onRewardEarned, where the provider type and the stored
 * flags decide the outcome.
 */
package com.evreno.mast.activity;

import com.evreno.mast.core.animation.ads.AdProvider;
import com.evreno.mast.core.animation.ads.reward.RewardCallback;

final class RewardListenerAdapter implements RewardCallback {
   private final RewardActivity activity;

   private RewardListenerAdapter(RewardActivity activity) {
      this.activity = activity;
   }

   public static RewardCallback create(RewardActivity activity) {
      return new RewardListenerAdapter(activity);
   }

   @Override
   public void grantReward(int amount, AdProvider provider) {
      RewardActivity.onRewardEarned(this.activity, amount, provider);
   }
}
