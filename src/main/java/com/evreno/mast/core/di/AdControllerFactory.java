/*
 * Adapts AppModule.provideAdController to Dagger's Factory interface so DaggerAppComponent can
 * hand out AdController instances. Each get() asks the module again with no caching, and a null
 * result is rejected.
 */
package com.evreno.mast.core.di;

import com.evreno.mast.core.game.AdController;

import dagger.internal.Factory;

public final class AdControllerFactory implements Factory<AdController> {
  private final AppModule module;

  public AdControllerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AdController get() {
    return provideAdController();
  }

  public static Factory<AdController> create(AppModule module) {
    return new AdControllerFactory(module);
  }

  /**
   * Throws NullPointerException rather than let a null reach an injected AdController field.
   */
  public AdController provideAdController() {
    AdController adController = module.provideAdController();
    if (adController == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return adController;
  }
}
