/*
 * Adapts the Vungle SDK singleton as an ad provider. Pause and resume are forwarded to it, and
 * init registers the event listeners. A successful view grants a fixed reward of 30 through the
 * shared callback, and show plays an ad only when one is playable.
 */
package com.evreno.mast.core.animation.ads;

import android.app.Activity;
import android.util.Log;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class VungleProvider extends AdProvider.AdProviderBase {
	private final VunglePub vungle = VunglePub.getInstance();

	@Override
	public void onPause() {
		vungle.onPause();
	}

	@Override
	public void init(Activity activity) {
		vungle.init(activity, "YOUR_VUNGLE_APP_ID");

		vungle.setEventListeners(new EventListener() {
			@Override
			public void onAdStart() {
				Log.d("VUNGLE", "START");
			}

			@Override
			public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
				Log.d("VUNGLE", "END " + wasSuccessfulView + " " + wasCallToActionClicked);
				// Only a successful view earns the reward, and the amount is always 30 whatever
				// the watched time.
				if (wasSuccessfulView) {
					Log.d("VUNGLE", "REWARD 30");
					callback.grantReward(30, VungleProvider.this);
				}
			}

			@Override
			public void onAdUnavailable(String reason) {

			}

			@Override
			public void onAdPlayableChanged(boolean isAdPlayable) {

			}

			@Override
			public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
				Log.d("VUNGLE", "VIDEO " + isCompletedView + " " + watchedMillis + " " + videoDurationMillis);

			}
		});
	}

	@Override
	public boolean show(Activity activity) {
		// When no ad is playable, nothing is played and false is returned.
		boolean isAdPlayable = vungle.isAdPlayable();
		if (isAdPlayable) {
			vungle.playAd();
		}
		return isAdPlayable;
	}

	@Override
	public void onResume(Activity activity) {
		vungle.onResume();
	}


}
