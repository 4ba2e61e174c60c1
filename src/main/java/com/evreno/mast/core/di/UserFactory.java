package com.evreno.mast.core.di;

import com.evreno.mast.core.animation.PrefsStore;

import dagger.internal.Factory;

/**
 * Every get() creates a new PrefsStore through the module. A null result throws
 * NullPointerException.
 */
public final class UserFactory implements Factory<PrefsStore> {
  private final AppModule module;

  public UserFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrefsStore get() {
    return provideUser();
  }

  public static Factory<PrefsStore> create(AppModule module) {
    return new UserFactory(module);
  }

  public PrefsStore provideUser() {
    PrefsStore user = module.provideUser();
    if (user == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return user;
  }
}
