/*
 * Wraps AppModule.providePrefsStore as a Dagger Factory. Every get() creates a new PrefsStore
 * through the module and rejects null.
 */
package com.evreno.mast.core.di;

import com.evreno.mast.core.animation.PrefsStore;

import dagger.internal.Factory;

public final class UserFactory implements Factory<PrefsStore> {
  private final AppModule module;

  public UserFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrefsStore get() {
    return providePrefsStore();
  }

  public static Factory<PrefsStore> create(AppModule module) {
    return new UserFactory(module);
  }

  /**
   * The null check turns a null from the module into a NullPointerException here, at injection
   * time.
   */
  public PrefsStore providePrefsStore() {
    PrefsStore prefsStore = module.providePrefsStore();
    if (prefsStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return prefsStore;
  }
}
