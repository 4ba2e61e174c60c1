/*
 * Wraps one deferred call to DialogHelper.addBonusCoins on the given store, so that the credit can
 * be posted to a Handler and run after a delay.
 */
package com.evreno.mast.core.animation;

final class AddBonusCoinsRunnable implements Runnable {

    private final PrefsStore coinStore;

    private AddBonusCoinsRunnable(PrefsStore coinStore) {
        this.coinStore = coinStore;
    }

    public static Runnable create(PrefsStore coinStore) {
        return new AddBonusCoinsRunnable(coinStore);
    }

    @Override
    public void run() {
        DialogHelper.addBonusCoins(coinStore);
    }
}
