/*
 * Wraps AppModule.provideInterstitialAds as a Dagger Factory for the BaseActivity2 injector. Each
 * get() builds a new InterstitialAds, whose constructor starts an ad load, and a null result is
 * rejected.
 */
package com.evreno.mast.core.di;

import com.evreno.mast.core.game.InterstitialAds;

import dagger.internal.Factory;

public final class InterstitialAdsFactory implements Factory<InterstitialAds> {

  private final AppModule module;

  public InterstitialAdsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InterstitialAds get() {
    return provideInterstitialAds();
  }

  public static Factory<InterstitialAds> create(AppModule module) {
    return new InterstitialAdsFactory(module);
  }

  /**
   * Converts a null from the module into a NullPointerException instead of injecting it.
   */
  public InterstitialAds provideInterstitialAds() {
    InterstitialAds interstitialAds = module.provideInterstitialAds();
    if (interstitialAds == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interstitialAds;
  }
}
