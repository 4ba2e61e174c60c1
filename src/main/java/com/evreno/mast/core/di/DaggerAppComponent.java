/*
 * Implements AppComponent by wrapping each AppModule binding in a factory and passing those
 * factories to members injectors, one per inject overload. The builder must receive an AppModule,
 * and build() then runs initialize once. initialize creates the providers first and then the
 * injectors that use them. The activity injectors are chained: RewardActivity reuses the
 * BaseActivity injector, which reuses the BaseActivity2 one. Providers are unscoped, so each
 * injection calls the module method again.
 */
package com.evreno.mast.core.di;

import com.evreno.mast.activity.ActivityMembersInjector;
import com.evreno.mast.activity.BaseActivity;
import com.evreno.mast.activity.BaseActivity2;
import com.evreno.mast.activity.BaseActivityInjector;
import com.evreno.mast.activity.RewardActivity;
import com.evreno.mast.activity.RewardActivityInjector;
import com.evreno.mast.activity.StartActivity;
import com.evreno.mast.activity.fragments.BaseFragment;
import com.evreno.mast.activity.fragments.BaseFragmentMembersInjector;
import com.evreno.mast.core.animation.AnimationHelper;
import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.CoinsManagerMembersInjector;
import com.evreno.mast.core.animation.DialogHelper;
import com.evreno.mast.core.animation.PrefsStore;
import com.evreno.mast.core.animation.UiCoordinator;
import com.evreno.mast.core.game.AdController;
import com.evreno.mast.core.game.InterstitialAds;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * All provider and injector fields are assigned once in initialize and not reassigned.
   */
  private Provider<PrefsStore> prefsStoreProvider;
  private Provider<DialogHelper> dialogHelperProvider;
  private Provider<UiCoordinator> uiCoordinatorProvider;
  private Provider<AnimationHelper> animationHelperProvider;
  private Provider<CoinsManager> coinsManagerProvider;
  private Provider<AdController> adControllerProvider;
  private MembersInjector<BaseActivity2> baseActivity2MembersInjector;
  private MembersInjector<StartActivity> startActivityMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<CoinsManager> coinsManagerMembersInjector;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<RewardActivity> rewardActivityMembersInjector;
  private Provider<InterstitialAds> interstitialAdsProvider;

  /**
   * Private, so instances only come from Builder.build, which has already checked that the module
   * is set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider passed to an injector must be assigned before that injector is
   * created, or the injector would receive null. For example, adControllerProvider is assigned
   * just before baseActivityMembersInjector, the only injector that takes it.
   */
  private void initialize(final Builder builder) {
    this.prefsStoreProvider = UserFactory.create(builder.appModule);
    this.uiCoordinatorProvider = SessionFactory.create(builder.appModule);
    this.animationHelperProvider = DataStoreFactory.create(builder.appModule);
    this.dialogHelperProvider = StorageFactory.create(builder.appModule);
    this.coinsManagerProvider = ConfigFactory.create(builder.appModule);
    this.interstitialAdsProvider = InterstitialAdsFactory.create(builder.appModule);

    // Has no supertype injection (noOp) and takes six providers; it is the base of the activity
    // chain below.
    this.baseActivity2MembersInjector =
        ActivityMembersInjector.create(
            MembersInjectors.noOp(),
            prefsStoreProvider,
            uiCoordinatorProvider,
            animationHelperProvider,
            dialogHelperProvider,
            coinsManagerProvider,
            interstitialAdsProvider);

    // StartActivity receives exactly the BaseActivity2 fields, so its injector just delegates.
    this.startActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivity2MembersInjector);
    this.adControllerProvider = AdControllerFactory.create(builder.appModule);
    // Runs the BaseActivity2 injections first and then adds the AdController field.
    this.baseActivityMembersInjector =
        BaseActivityInjector.create(
                baseActivity2MembersInjector,
                adControllerProvider);

    // Builds on the BaseActivity injector and adds UiCoordinator and CoinsManager, so a
    // RewardActivity receives all three layers of fields.
    this.rewardActivityMembersInjector =
        RewardActivityInjector.create(
                baseActivityMembersInjector,
                uiCoordinatorProvider,
                coinsManagerProvider);

    // Kept apart from the activity chain: fragments receive five bindings but neither
    // InterstitialAds nor AdController.
    this.baseFragmentMembersInjector =
        BaseFragmentMembersInjector.create(
                MembersInjectors.noOp(),
                prefsStoreProvider,
                dialogHelperProvider,
                uiCoordinatorProvider,
                animationHelperProvider,
                coinsManagerProvider);

            // Lets an existing CoinsManager be filled with PrefsStore and AnimationHelper through
            // inject(CoinsManager).
            this.coinsManagerMembersInjector =
        CoinsManagerMembersInjector.create(prefsStoreProvider, animationHelperProvider);
  }

  /**
   * Each inject overload forwards to its matching injector. Java picks the overload by static
   * type, so a RewardActivity passed as a BaseActivity receives only the BaseActivity fields.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(StartActivity startActivity) {
    startActivityMembersInjector.injectMembers(startActivity);
  }

  @Override
  public void inject(BaseActivity2 baseActivity2) {
    baseActivity2MembersInjector.injectMembers(baseActivity2);
  }

  @Override
  public void inject(RewardActivity rewardActivity) {
    rewardActivityMembersInjector.injectMembers(rewardActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(CoinsManager coinsManager) {
    coinsManagerMembersInjector.injectMembers(coinsManager);
  }

  /**
   * appModule is the only input, and it is required.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException if appModule(...) was never called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once, so the check in build only catches the never-set case.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
