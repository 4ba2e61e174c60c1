/*
 * Wraps AppModule.provideCoinsManager as a Dagger Factory; every get() asks the module again and
 * turns a null result into a NullPointerException. DaggerAppComponent passes it to the activity,
 * fragment and reward injectors.
 */
package com.evreno.mast.core.di;

import com.evreno.mast.core.animation.CoinsManager;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<CoinsManager> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CoinsManager get() {
    return provideCoinsManager();
  }

  public static Factory<CoinsManager> create(AppModule module) {
    return new ConfigFactory(module);
  }

  public CoinsManager provideCoinsManager() {
    CoinsManager coinsManager = module.provideCoinsManager();
    if (coinsManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return coinsManager;
  }
}
