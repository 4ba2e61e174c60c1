package com.evreno.mast.core.animation.ads.reward;

import com.evreno.mast.core.animation.ads.AdProvider;

/**
 * Receives each reward a provider grants, with the provider that earned it.
 */
public interface RewardCallback {
	void grantReward(int amount, AdProvider provider);
}
