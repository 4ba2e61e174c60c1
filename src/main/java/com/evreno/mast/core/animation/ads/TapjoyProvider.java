/*
 * Adapts Tapjoy as an ad provider. init connects with the user id, and a successful connection
 * starts loading the offerwall placement. The placement field holds the latest placement whose
 * request succeeded, and show plays it only when its content is ready. onResume turns the Tapjoy
 * currency balance into an in-app reward by spending the balance and granting the same amount.
 */
package com.evreno.mast.core.animation.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.evreno.mast.core.NetworkUtils;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyProvider extends AdProvider.AdProviderBase {
	/**
	 * Set only in onRequestSuccess; while it is null, show returns false.
	 */
	private TJPlacement placement;
	/**
	 * Reused across init calls. put overwrites the same two keys, so a retry sends identical
	 * parameters.
	 */
	private Hashtable<String, Object> connectParams = new Hashtable<String, Object>();

	/**
	 * Builds a new placement on each call. Showing or dismissing its content calls this again, so
	 * a fresh placement is requested for the next show.
	 */
	private void loadOfferwall(final Context context) {
		new TJPlacement(context, "offerwall", new TJPlacementListener() {
			@Override
			public void onContentDismiss(TJPlacement placement) {
				Log.d("TAPJOY!!", "onContentDismiss: ");
				loadOfferwall(context);
			}

			@Override
			public void onContentReady(TJPlacement placement) {
				Log.d("TAPJOY!!", "onContentReady: ");
			}

			@Override
			public void onContentShow(TJPlacement placement) {
				Log.d("TAPJOY!!", "onContentShow");
				loadOfferwall(context);
			}

			@Override
			public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
				Log.d("TAPJOY!!", "onPurchaseRequest: ");
			}

			@Override
			public void onRequestFailure(TJPlacement placement, TJError error) {
				Log.d("TAPJOY!!", "onRequestFailure: ");
			}

			@Override
			public void onRequestSuccess(TJPlacement placement) {
				TapjoyProvider.this.placement = placement;
			}

			@Override
			public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
				Log.d("TAPJOY!!", "onRewardRequest: ");
			}
		}).requestContent();
	}

	@Override
	public void init(final Activity activity) {
		connectParams.put("TJC_OPTION_ENABLE_LOGGING", "false");
		connectParams.put("TJC_OPTION_USER_ID", NetworkUtils.getUserId(activity));
		Tapjoy.connect(activity.getApplicationContext(), "YOUR_TAPJOY_SDK_KEY",
						connectParams, new TJConnectListener() {
							// Calls init again at once, which reconnects with the same activity
							// and parameters.
							@Override
							public void onConnectFailure() {
								// Try to connect again
								init(activity);
							}

							@Override
							public void onConnectSuccess() {
								Log.d("TAPJOY!!", "onConnectSuccess");
								loadOfferwall(activity);
							}
						});
	}

	@Override
	public boolean show(Activity activity) {
		boolean available = placement != null && placement.isContentReady();
		if (available) {
			placement.showContent();
			// Asks the same placement for its next content right after showing it.
			placement.requestContent();
		}
		return available;
	}

	@Override
	public void onResume(Activity activity) {
		// Spend the whole Tapjoy balance and grant it as an in-app reward
		Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {

			@Override
			public void onGetCurrencyBalanceResponse(String currencyName, final int balance) {
				Log.d("TAPJOY!!", "balance " + currencyName + " " + balance);
				Tapjoy.spendCurrency(balance, new TJSpendCurrencyListener() {
					@Override
					public void onSpendCurrencyResponse(String spentCurrencyName, int newBalance) {
						// Grants the balance read before spending, not newBalance: a balance of 40
						// is spent and then grantReward(40) is called. Both failure callbacks are
						// empty, so a failed read or spend grants nothing.
						callback.grantReward(balance, TapjoyProvider.this);
						Log.d("TAPJOY", "REWARD " + balance);
					}

					@Override
					public void onSpendCurrencyResponseFailure(String error) {

					}
				});
			}

			@Override
			public void onGetCurrencyBalanceResponseFailure(String error) {
			}
		});
	}
}
