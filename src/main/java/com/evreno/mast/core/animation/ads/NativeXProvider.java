/*
 * Adapts the NativeX monetization SDK to the provider interface, using the Store_Open placement.
 * Each onResume creates a session, registers the reward listener and fetches an ad, and show
 * displays the ad only when the SDK reports it ready. Redeemed rewards go from rewardListener
 * through handleRedeem to the shared callback. NativeXSessionListener sends session completion to
 * onSessionCreated, which only logs.
 */
package com.evreno.mast.core.animation.ads;

import android.app.Activity;
import android.util.Log;

import com.evreno.mast.core.NetworkUtils;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

public class NativeXProvider extends AdProvider.AdProviderBase {

	private SessionListener sessionListener = NativeXSessionListener.getInstance();

	private RewardListener rewardListener = new RewardListener() {

		@Override
		public void onRedeem(RedeemRewardData redeemRewardData) {
			handleRedeem(redeemRewardData);
		}
	};

	/**
	 * Logs the placement for every event but acts on none of them; only ALREADY_FETCHED gets its
	 * own log line.
	 */
	private OnAdEventV2 adListener = new OnAdEventV2() {

		@Override
		public void onEvent(AdEvent event, AdInfo info, String error) {
			System.out.println("Placement: " + info.getPlacement());
			switch (event) {
				case ALREADY_FETCHED:
					Log.d("NATIVEx", "onEvent: ALREADY_FETCHED");
					break;
			}
		}


	};

	/**
	 * Sums the amounts into an int, and += with a double truncates after each step: amounts of 2.5
	 * and 2.5 give 2 and then 4. grantReward is still called, with 0, when the array is empty.
	 */
	private void handleRedeem(RedeemRewardData redeemRewardData) {
		Reward[] rewards = redeemRewardData.getRewards();
		int amount = 0;
		for (Reward reward : rewards) {
			Log.d("Sample", "Reward: " + "rewardName:" + reward.getRewardName()
							+ " rewardId:" + reward.getRewardId()
							+ " amount:" + Double.toString(reward.getAmount()));
			amount += reward.getAmount();
		}
			callback.grantReward(amount, this);
	}

	// Called when the session created in onResume has completed
	static void onSessionCreated(boolean success, boolean isConfigurationOk, String clientMessage) {
		if (success) {
			Log.d("NATIVEx", ": Wahoo! Now I'm ready to show an ad.");
		} else {
			Log.d("NATIVEx", "Oh no! Something isn't set up correctly - re-read the documentation or ask customer support for some help - https://selfservice.nativex.com/Help");
		}
	}

	@Override
	public boolean show(Activity activity) {
		boolean isAdReady = MonetizationManager.isAdReady(NativeXAdPlacement.Store_Open);

		if (isAdReady) {
			MonetizationManager.showReadyAd(activity, NativeXAdPlacement.Store_Open, null);
		}
		return isAdReady;
	}

	/**
	 * Every resume calls createSession, sets the reward listener and calls fetchAd again, in that
	 * order.
	 */
	@Override
	public void onResume(Activity activity) {
		MonetizationManager.createSession(activity.getApplicationContext(), "YOUR_NATIVEX_APP_ID", NetworkUtils.getUserId(activity), sessionListener);
		MonetizationManager.setRewardListener(rewardListener);
		MonetizationManager.fetchAd(activity, NativeXAdPlacement.Store_Open, adListener);
	}
}
