// Stand-in for the AdColony SDK, which can't be had here: a plain service with no ads.
package com.adcolony.sdk;

public class AdColonyReward {
    private final int rewardAmount;
    private final String rewardName;
    private final boolean success;

    public AdColonyReward(int rewardAmount, String rewardName, boolean success) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
        this.success = success;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public boolean success() {
        return success;
    }
}
