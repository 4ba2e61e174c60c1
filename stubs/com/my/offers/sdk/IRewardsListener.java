// Stand-in for the MyOffers SDK, which can't be had here: a plain service with no offers.
package com.my.offers.sdk;

import java.util.List;

public interface IRewardsListener {
    // Raw List, as the app's override declares it; the items are BMReward.
    void onRewarded(List rewards);
}
