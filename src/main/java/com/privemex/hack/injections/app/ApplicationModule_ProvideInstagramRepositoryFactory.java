/*
 * Supplies InstagramRepository to Dagger through ApplicationModule.provideInstagramRepository,
 * which needs no dependencies. Both get() and the static proxy wrap the call in a null check that
 * throws a NullPointerException.
 */
package com.privemex.hack.injections.app;

import com.privemex.hack.domain.InstagramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInstagramRepositoryFactory implements Factory<InstagramRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInstagramRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InstagramRepository get() {
    // The factory keeps no state beyond the module, so repeated get() calls return whatever the
    // module produces each time, possibly new objects.
    return Preconditions.checkNotNull(module.provideInstagramRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideInstagramRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInstagramRepositoryFactory(module);
  }

  /**
   * Same null rule as get(), for callers that pass an ApplicationModule directly.
   */
  public static InstagramRepository proxyProvideInstagramRepository(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideInstagramRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
