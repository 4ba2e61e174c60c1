/*
 * Wraps AppModule.provideAnimationHelper as a Dagger Factory. Each get() builds a new
 * AnimationHelper through the module, and the factory refuses to pass on null.
 */
package com.evreno.mast.core.di;

import com.evreno.mast.core.animation.AnimationHelper;

import dagger.internal.Factory;

public final class DataStoreFactory implements Factory<AnimationHelper> {
  private final AppModule module;

  public DataStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnimationHelper get() {
    return provideAnimationHelper();
  }

  public static Factory<AnimationHelper> create(AppModule module) {
    return new DataStoreFactory(module);
  }

  /**
   * Throwing here keeps a null from reaching the activity, fragment or CoinsManager fields that
   * take this binding.
   */
  public AnimationHelper provideAnimationHelper() {
    AnimationHelper animationHelper = module.provideAnimationHelper();
    if (animationHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return animationHelper;
  }
}
