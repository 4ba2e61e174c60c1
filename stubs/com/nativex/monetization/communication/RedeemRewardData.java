// Stand-in for the NativeX SDK, which can't be had here: a plain service with no ads.
package com.nativex.monetization.communication;

import com.nativex.monetization.business.reward.Reward;

public class RedeemRewardData {
    private final Reward[] rewards;

    public RedeemRewardData(Reward... rewards) {
        this.rewards = rewards;
    }

    public Reward[] getRewards() {
        return rewards;
    }
}
