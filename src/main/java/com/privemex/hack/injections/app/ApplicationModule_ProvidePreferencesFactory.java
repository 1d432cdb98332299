/*
 * Supplies PreferencesRepository to Dagger by giving an Android Context to
 * ApplicationModule.providePreferences. get() resolves the Context from the provider when called,
 * while the static proxy takes one from the caller. A null return from the module causes a
 * NullPointerException.
 */
package com.privemex.hack.injections.app;

import android.content.Context;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesFactory implements Factory<PreferencesRepository> {
  private final ApplicationModule module;

  /**
   * Resolved on each get(); which Context arrives, for example an application or an activity
   * context, depends on the binding.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesRepository get() {
    // A new Context lookup and a new module call run for every request, because this factory does
    // no caching.
    return Preconditions.checkNotNull(module.providePreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, contextProvider);
  }

  /**
   * Behaves like get() but uses the given Context directly, with the same null check.
   */
  public static PreferencesRepository proxyProvidePreferences(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
