/*
 * Connects the MyOffers offer wall as an ad provider and identifies the user with
 * NetworkUtils.getUserId. Rewards come through the listener registered in init, and their amounts
 * are summed and passed to the shared callback in a single grant.
 */
package com.evreno.mast.core.animation.ads;

import android.app.Activity;
import android.util.Log;

import com.evreno.mast.core.NetworkUtils;
import com.my.offers.sdk.IRewardsListener;
import com.my.offers.sdk.Models.BMReward;
import com.my.offers.sdk.MyOffersManager;

import java.util.List;

public class MyOffersProvider extends AdProvider.AdProviderBase {
	private void handleRewards(List rewards) {
		Log.d("MyOffers!!!", "REWARD");
		// An empty list grants nothing. Otherwise the amounts are added up, so rewards of 10 and 5
		// lead to one grantReward(15) call.
		if (rewards.size() > 0) {
			int amount = 0;
			for (BMReward reward : (List<BMReward>) rewards) {
				amount += reward.amount;
				Log.d("MyOffers!!!", "rwd " + reward.currency + " " + reward.text + " " + reward.amount);
			}
			Log.d("BYMOBIS", "REWARD " + amount);
			callback.grantReward(amount, this);
		}
	}

	@Override
	public void onPause() {
		MyOffersManager.onPause();
	}

	@Override
	public void init(Activity activity) {
		MyOffersManager.setDebug(true);
		MyOffersManager.init(activity, "YOUR_MYOFFERS_APP_ID", NetworkUtils.getUserId(activity));

		MyOffersManager.setRewardListener(new IRewardsListener() {
			@Override
			public void onRewarded(List rewards) {
				handleRewards(rewards);
			}
		});
	}

	@Override
	public boolean show(Activity activity) {
		MyOffersManager.showOfferWall();
		// Returns true whatever the wall's state, because showOfferWall returns no result here.
		return true;
	}

	@Override
	public void onResume(Activity activity) {
		MyOffersManager.onResume(activity);
	}

}
