/*
 * Wraps AppModule.provideUiCoordinator as a Dagger Factory. Each get() calls
 * UiCoordinator.getInstance through the module with no caching here, and a null result is
 * rejected.
 */
package com.evreno.mast.core.di;

import com.evreno.mast.core.animation.UiCoordinator;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<UiCoordinator> {
  private final AppModule module;

  public SessionFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UiCoordinator get() {
    return provideUiCoordinator();
  }

  public static Factory<UiCoordinator> create(AppModule module) {
    return new SessionFactory(module);
  }

  /**
   * Throws NullPointerException so a null never lands in an injected UiCoordinator field.
   */
  public UiCoordinator provideUiCoordinator() {
    UiCoordinator uiCoordinator = module.provideUiCoordinator();
    if (uiCoordinator == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return uiCoordinator;
  }
}
