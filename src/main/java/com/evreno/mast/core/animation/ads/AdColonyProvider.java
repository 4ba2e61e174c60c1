/*
 * Wraps the AdColony SDK as an ad provider. init configures the SDK and registers a global reward
 * listener, onResume keeps one interstitial loaded, and show plays it when one is present. Rewards
 * arrive through the reward listener, separately from the interstitial callbacks, and go to the
 * shared callback.
 */
package com.evreno.mast.core.animation.ads;

import android.app.Activity;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;

public class AdColonyProvider extends AdProvider.AdProviderBase  {

	/**
	 * Filled in by onRequestFilled; null until the first request succeeds.
	 */
	private AdColonyInterstitial interstitial;

	/**
	 * Grants the amount only when AdColony reports success; the log line runs either way.
	 */
	private void onReward(AdColonyReward reward) {
			if (reward.success()) {
				callback.grantReward(reward.getRewardAmount(), this);
			}
			Log.d("ADCOLONY!!", "REWARD " + reward.getRewardName() + " " + reward.getRewardAmount() + " " + reward.success());
	}

	@Override
	public void init(Activity activity) {
		AdColony.configure(activity, "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
		AdColony.setRewardListener(new AdColonyRewardListener() {
			@Override
			public void onReward(AdColonyReward reward) {
				AdColonyProvider.this.onReward(reward);
			}
		});
	}

	@Override
	public boolean show(Activity activity) {
		// Returns false without calling the SDK when nothing has loaded yet; otherwise returns
		// what the interstitial's show call reports.
		return interstitial != null && interstitial.show();
	}

	@Override
	public void onResume(Activity activity) {
		Log.d("ADCOLONY!!", "resume");

		// Request a new interstitial when none is loaded or the loaded one has expired
		if (interstitial == null || interstitial.isExpired()) {
			AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID", new AdColonyInterstitialListener() {
				@Override
				public void onRequestFilled(AdColonyInterstitial ad) {
					interstitial = ad;
					Log.d("ADCOLONY!!", "onRequestFilled");
				}

				@Override
				public void onRequestNotFilled(AdColonyZone zone) {
					super.onRequestNotFilled(zone);
					Log.d("ADCOLONY!!", "fail");
				}

				@Override
				public void onExpiring(AdColonyInterstitial ad) {
					super.onExpiring(ad);
					// Passing this same listener means the replacement ad also reaches the
					// interstitial field through onRequestFilled.
					AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID", this);
					Log.d("ADCOLONY!!", "expiring");
				}
			});
			Log.d("ADCOLONY!!", "mAdColonyInterstitial");
		}
	}
}
