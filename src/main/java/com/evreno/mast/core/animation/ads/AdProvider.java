/*
 * Base for the ad providers. It holds the reward callback that each provider reports to, and
 * AdProviderBase gives empty lifecycle hooks and a show that returns false for subclasses to
 * override.
 */
package com.evreno.mast.core.animation.ads;

import android.app.Activity;

import com.evreno.mast.core.animation.ads.reward.RewardCallback;

public abstract class AdProvider {

	public static class AdProviderBase extends AdProvider {

		public void onPause() {

		};

		public void init(Activity activity) {

		};

		//to show ad
		public boolean show(Activity activity) {
			return false;
		};

		public void onResume(Activity activity) {

		};
	}

	/**
	 * setCallback must run before any provider grants a reward, because the providers call this
	 * field directly.
	 */
	protected RewardCallback callback;

	public void setCallback(RewardCallback callback) {
		this.callback = callback;
	}
}
