package com.evreno.mast.activity.fragments;

import android.support.v4.app.Fragment;

import com.evreno.mast.core.animation.AnimationHelper;
import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.DialogHelper;
import com.evreno.mast.core.animation.PrefsStore;
import com.evreno.mast.core.animation.UiCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseFragment's injected fields.
 */
public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<PrefsStore> taskRepositoryProvider;
  private final Provider<DialogHelper> alertsProvider;
  private final Provider<UiCoordinator> offerSourcesProvider;
  private final Provider<AnimationHelper> launcherProvider;
  private final Provider<CoinsManager> coinBalanceProvider;

  public BaseFragmentMembersInjector(
      MembersInjector<Fragment> fragmentInjector,
      Provider<PrefsStore> taskRepositoryProvider,
      Provider<DialogHelper> alertsProvider,
      Provider<UiCoordinator> offerSourcesProvider,
      Provider<AnimationHelper> launcherProvider,
      Provider<CoinsManager> coinBalanceProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later, at
    // the first injectMembers call.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert taskRepositoryProvider != null;
    this.taskRepositoryProvider = taskRepositoryProvider;
    assert alertsProvider != null;
    this.alertsProvider = alertsProvider;
    assert offerSourcesProvider != null;
    this.offerSourcesProvider = offerSourcesProvider;
    assert launcherProvider != null;
    this.launcherProvider = launcherProvider;
    assert coinBalanceProvider != null;
    this.coinBalanceProvider = coinBalanceProvider;
  }

  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> fragmentInjector,
      Provider<PrefsStore> taskRepositoryProvider,
      Provider<DialogHelper> alertsProvider,
      Provider<UiCoordinator> offerSourcesProvider,
      Provider<AnimationHelper> launcherProvider,
      Provider<CoinsManager> coinBalanceProvider) {
    return new BaseFragmentMembersInjector(
        fragmentInjector,
        taskRepositoryProvider,
        alertsProvider,
        offerSourcesProvider,
        launcherProvider,
        coinBalanceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then this class's fields. Each get() is called once
    // per injection, so whether instances are shared between fragments depends on each provider's
    // scoping.
    fragmentInjector.injectMembers(instance);
    instance.taskRepository = taskRepositoryProvider.get();
    instance.alerts = alertsProvider.get();
    instance.offerSources = offerSourcesProvider.get();
    instance.launcher = launcherProvider.get();
    instance.coinBalance = coinBalanceProvider.get();
  }
}
