/*
 * A shared do-nothing InterstitialCallback used by showInterstitialSilently; onDismissed only
 * calls AdController.noOp, and the private constructor keeps a single instance.
 */
package com.evreno.mast.core.game;

final class EmptyInterstitialCallback implements AdController.InterstitialCallback {
    private final static EmptyInterstitialCallback instance = new EmptyInterstitialCallback();

    private EmptyInterstitialCallback() {}

    public static AdController.InterstitialCallback getInstance() {
        return instance;
    }

    @Override
    public void onDismissed() {
        AdController.noOp();
    }
}
