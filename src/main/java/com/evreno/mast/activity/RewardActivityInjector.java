/*
 * Injects the two fields that RewardActivity declares, uiCoordinator and coinsManager, after
 * letting the BaseActivity injector fill the inherited fields. create builds it from that base
 * injector and two providers. injectMembers casts its untyped argument, and injectFields does the
 * work; a null target throws NullPointerException before any field is set.
 */
package com.evreno.mast.activity;

import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.UiCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivityInjector implements MembersInjector {
   private final MembersInjector<BaseActivity> baseInjector;
   private final Provider<UiCoordinator> uiCoordinatorProvider;
   private final Provider<CoinsManager> coinsManagerProvider;

   public RewardActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<UiCoordinator> uiCoordinatorProvider, Provider<CoinsManager> coinsManagerProvider) {
      // These asserts only check when assertions are enabled; otherwise a null provider is stored
      // and fails later, at injection time.
      assert baseInjector != null;
      this.baseInjector = baseInjector;
      assert uiCoordinatorProvider != null;
      this.uiCoordinatorProvider = uiCoordinatorProvider;
      assert coinsManagerProvider != null;
      this.coinsManagerProvider = coinsManagerProvider;
   }

   public static MembersInjector<RewardActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<UiCoordinator> uiCoordinatorProvider, Provider<CoinsManager> coinsManagerProvider) {
      return new RewardActivityInjector(baseInjector, uiCoordinatorProvider, coinsManagerProvider);
   }

   public void injectFields(RewardActivity activity) {
      if (activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Base fields go first, so the inherited fields are set before the two subclass fields
         // are assigned.
         this.baseInjector.injectMembers(activity);
         activity.uiCoordinator = this.uiCoordinatorProvider.get();
         activity.coinsManager = this.coinsManagerProvider.get();
      }
   }

   @Override
   public void injectMembers(Object instance) {
      this.injectFields((RewardActivity) instance);
   }
}
