/*
 * Fills the five injected fields of a BaseFragment from providers. The constructor, or create,
 * keeps the Fragment-level injector and one provider per field. injectMembers first runs that
 * injector, then asks each provider for a value and assigns it to its field. Each provider is
 * asked again on every call, so whether fragments share helper instances depends on how those
 * providers are scoped.
 */
package com.evreno.mast.activity.fragments;

import android.support.v4.app.Fragment;

import com.evreno.mast.core.animation.AnimationHelper;
import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.DialogHelper;
import com.evreno.mast.core.animation.PrefsStore;
import com.evreno.mast.core.animation.UiCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<PrefsStore> userDataProvider;
  private final Provider<DialogHelper> alertsProvider;
  private final Provider<UiCoordinator> offerSourcesProvider;
  private final Provider<AnimationHelper> animationHelperProvider;
  private final Provider<CoinsManager> coinBalanceProvider;

  public BaseFragmentMembersInjector(
      MembersInjector<Fragment> fragmentInjector,
      Provider<PrefsStore> userDataProvider,
      Provider<DialogHelper> alertsProvider,
      Provider<UiCoordinator> offerSourcesProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<CoinsManager> coinBalanceProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, with a NullPointerException inside injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert userDataProvider != null;
    this.userDataProvider = userDataProvider;
    assert alertsProvider != null;
    this.alertsProvider = alertsProvider;
    assert offerSourcesProvider != null;
    this.offerSourcesProvider = offerSourcesProvider;
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;
    assert coinBalanceProvider != null;
    this.coinBalanceProvider = coinBalanceProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> fragmentInjector,
      Provider<PrefsStore> userDataProvider,
      Provider<DialogHelper> alertsProvider,
      Provider<UiCoordinator> offerSourcesProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<CoinsManager> coinBalanceProvider) {
    return new BaseFragmentMembersInjector(
        fragmentInjector,
        userDataProvider,
        alertsProvider,
        offerSourcesProvider,
        animationHelperProvider,
        coinBalanceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Fragment-level injector runs first, so members injected at that level are set before the
    // BaseFragment fields.
    fragmentInjector.injectMembers(instance);
    // Direct field assignment works because the fields are package-private and this class sits in
    // the same package as BaseFragment.
    instance.userData = userDataProvider.get();
    instance.alerts = alertsProvider.get();
    instance.offerSources = offerSourcesProvider.get();
    instance.animationHelper = animationHelperProvider.get();
    instance.coinBalance = coinBalanceProvider.get();
  }
}
