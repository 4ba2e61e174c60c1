package com.evreno.mast.core.di;

import com.evreno.mast.core.animation.AnimationHelper;

import dagger.internal.Factory;

/**
 * No caching: every get() calls the module and creates a new AnimationHelper.
 */
public final class DataStoreFactory implements Factory<AnimationHelper> {
  private final AppModule module;

  public DataStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnimationHelper get() {
    return provideDataStore();
  }

  public static Factory<AnimationHelper> create(AppModule module) {
    return new DataStoreFactory(module);
  }

  public AnimationHelper provideDataStore() {
    AnimationHelper dataStore = module.provideDataStore();
    // A null result throws instead of reaching an injected field.
    if (dataStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dataStore;
  }
}
