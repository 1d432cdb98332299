/*
 * Lets Dagger obtain an ApiRepository from ApplicationModule.provideAuthRepository, which takes no
 * arguments. A null from the module ends in a NullPointerException instead of an injected null.
 */
package com.privemex.hack.injections.app;

import com.privemex.hack.domain.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAuthRepositoryFactory implements Factory<ApiRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAuthRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApiRepository get() {
    // Calls the module on every get(); this factory keeps no instance, so reuse has to come from
    // scoping.
    return Preconditions.checkNotNull(module.provideAuthRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAuthRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAuthRepositoryFactory(module);
  }

  /**
   * Static entry that behaves like get() but takes the module as an argument.
   */
  public static ApiRepository proxyProvideAuthRepository(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
