/*
 * Provides StorageDataProvider to Dagger from ApplicationModule.provideStorageProvider, which
 * needs an Android Context. get() resolves that Context from the held provider and then calls the
 * module. The static proxy takes the Context as a parameter. Both paths reject a null result by
 * throwing a NullPointerException.
 */
package com.privemex.hack.injections.app;

import android.content.Context;

import com.privemex.hack.data.storage.StorageDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStorageProviderFactory implements Factory<StorageDataProvider> {
  private final ApplicationModule module;

  /**
   * The source of the Context, consulted on every get() and never stored as a value.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideStorageProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageDataProvider get() {
    // The Context is resolved before the module call, so a failed lookup keeps
    // provideStorageProvider from running.
    return Preconditions.checkNotNull(module.provideStorageProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideStorageProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideStorageProviderFactory(module, contextProvider);
  }

  /**
   * The caller chooses the Context, which bypasses the graph's binding for it, and the same null
   * check applies.
   */
  public static StorageDataProvider proxyProvideStorageProvider(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideStorageProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
