/*
 * Dagger members injector that sets CoinsManager's package-visible coinStore and animationHelper
 * fields from two providers, calling get on each provider once per injection. injectMembers casts
 * its Object argument to CoinsManager, so an argument of any other type fails with a
 * ClassCastException. A null target is rejected with a NullPointerException before either provider
 * is called.
 */
package com.evreno.mast.core.animation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinsManagerMembersInjector implements MembersInjector {
  private final Provider<PrefsStore> coinStoreProvider;
  private final Provider<AnimationHelper> animationHelperProvider;

  public CoinsManagerMembersInjector(
      Provider<PrefsStore> coinStoreProvider,
      Provider<AnimationHelper> animationHelperProvider) {
    assert coinStoreProvider != null;
    this.coinStoreProvider = coinStoreProvider;
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;
  }

  public static MembersInjector<CoinsManager> create(
      Provider<PrefsStore> coinStoreProvider,
      Provider<AnimationHelper> animationHelperProvider) {
    return new CoinsManagerMembersInjector(coinStoreProvider, animationHelperProvider);
  }

  public void injectFields(CoinsManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.coinStore = coinStoreProvider.get();
    instance.animationHelper = animationHelperProvider.get();
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((CoinsManager) instance);
  }
}
