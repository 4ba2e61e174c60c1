/*
 * Fills the injected fields of a BaseActivity2. It keeps one injector for the AppCompatActivity
 * base and one provider for each of six dependencies. On each injection it runs the base injector
 * first, then asks every provider for a value and stores it in the matching activity field.
 * Instances come from create, which takes all seven collaborators. injectMembers is the untyped
 * entry point: it casts its argument and then calls injectFields.
 */
package com.evreno.mast.activity;

import com.evreno.mast.core.game.InterstitialAds;
import com.evreno.mast.core.animation.AnimationHelper;
import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.DialogHelper;
import com.evreno.mast.core.animation.PrefsStore;
import com.evreno.mast.core.animation.UiCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The class implements the raw MembersInjector type, which lets create return it as
 * MembersInjector<BaseActivity2>; an argument that is not a BaseActivity2 is only caught by the
 * cast in injectMembers.
 */
public final class ActivityMembersInjector implements MembersInjector {
   private final MembersInjector<android.support.v7.app.AppCompatActivity> baseInjector;
   private final Provider<PrefsStore> prefsStoreProvider;
   private final Provider<UiCoordinator> uiCoordinatorProvider;
   private final Provider<AnimationHelper> animationHelperProvider;
   private final Provider<DialogHelper> dialogHelperProvider;
   private final Provider<CoinsManager> coinsManagerProvider;
   private final Provider<InterstitialAds> interstitialAdsProvider;

   public ActivityMembersInjector(MembersInjector<android.support.v7.app.AppCompatActivity> baseInjector, Provider<PrefsStore> prefsStoreProvider, Provider<UiCoordinator> uiCoordinatorProvider, Provider<AnimationHelper> animationHelperProvider, Provider<DialogHelper> dialogHelperProvider, Provider<CoinsManager> coinsManagerProvider, Provider<InterstitialAds> interstitialAdsProvider) {
      // These null checks are Java asserts, which are disabled by default, so a null argument is
      // normally stored and only fails with a NullPointerException when injection calls it.
      assert baseInjector != null;
      this.baseInjector = baseInjector;
      assert prefsStoreProvider != null;
      this.prefsStoreProvider = prefsStoreProvider;
      assert uiCoordinatorProvider != null;
      this.uiCoordinatorProvider = uiCoordinatorProvider;
      assert animationHelperProvider != null;
      this.animationHelperProvider = animationHelperProvider;
      assert dialogHelperProvider != null;
      this.dialogHelperProvider = dialogHelperProvider;
      assert coinsManagerProvider != null;
      this.coinsManagerProvider = coinsManagerProvider;
      assert interstitialAdsProvider != null;
      this.interstitialAdsProvider = interstitialAdsProvider;
   }

   public static MembersInjector<BaseActivity2> create(MembersInjector<android.support.v7.app.AppCompatActivity> baseInjector, Provider<PrefsStore> prefsStoreProvider, Provider<UiCoordinator> uiCoordinatorProvider, Provider<AnimationHelper> animationHelperProvider, Provider<DialogHelper> dialogHelperProvider, Provider<CoinsManager> coinsManagerProvider, Provider<InterstitialAds> interstitialAdsProvider) {
      return new ActivityMembersInjector(baseInjector, prefsStoreProvider, uiCoordinatorProvider, animationHelperProvider, dialogHelperProvider, coinsManagerProvider, interstitialAdsProvider);
   }

   public void injectFields(BaseActivity2 activity) {
      // A null target is rejected before any injector or provider is called, so no field is ever
      // set on a half-injected object.
      if (activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Base-class fields are filled first, so the inherited part of the activity is injected
         // before the subclass fields are assigned.
         this.baseInjector.injectMembers(activity);
         // Each field gets whatever its provider returns on this call; the provider, not this
         // class, decides whether that is a shared object or a new one.
         activity.userData = this.prefsStoreProvider.get();
         activity.offerSources = this.uiCoordinatorProvider.get();
         activity.animationHelper = this.animationHelperProvider.get();
         activity.dialogs = this.dialogHelperProvider.get();
         activity.coinBalance = this.coinsManagerProvider.get();
         activity.interstitialAds = this.interstitialAdsProvider.get();
      }
   }

   @Override
   public void injectMembers(Object instance) {
      // The cast throws ClassCastException for any other type before a single field has been
      // touched.
      this.injectFields((BaseActivity2) instance);
   }
}
