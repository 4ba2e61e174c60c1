// Stand-in for the NativeX SDK, which can't be had here: a plain service with no ads.
package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemRewardData;

public interface RewardListener {
    void onRedeem(RedeemRewardData data);
}
