/*
 * Bridges Appnext's video-ended callback to RewardedVideoAd.grantReward. It carries the PrefsStore
 * and Context captured at creation, so the reward goes to that store and the toast shows in that
 * context.
 */
package com.evreno.mast.core.game;

import android.content.Context;

import com.appnext.core.callbacks.OnVideoEnded;
import com.evreno.mast.core.animation.PrefsStore;

final class RewardVideoEndedListener implements OnVideoEnded {
    private final PrefsStore wallet;

    public static OnVideoEnded create(PrefsStore wallet, Context context) {
        return new RewardVideoEndedListener(wallet, context);
    }

    private final Context context;

    @Override
    public void videoEnded() {
        RewardedVideoAd.grantReward(this.wallet, this.context);
    }

    private RewardVideoEndedListener(PrefsStore wallet, Context context) {
        this.wallet = wallet;
        this.context = context;
    }
}
