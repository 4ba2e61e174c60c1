/*
 * Wraps AppModule.provideDialogHelper as a Dagger Factory. Each get() builds a new DialogHelper
 * from the module's Context and refuses a null result.
 */
package com.evreno.mast.core.di;

import com.evreno.mast.core.animation.DialogHelper;

import dagger.internal.Factory;

public final class StorageFactory implements Factory<DialogHelper> {
  private final AppModule module;

  public StorageFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DialogHelper get() {
    return provideDialogHelper();
  }

  public static Factory<DialogHelper> create(AppModule module) {
    return new StorageFactory(module);
  }

  /**
   * Throws NullPointerException rather than return null to an injector.
   */
  public DialogHelper provideDialogHelper() {
    DialogHelper dialogHelper = module.provideDialogHelper();
    if (dialogHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dialogHelper;
  }
}
