package com.privemex.hack.injections.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context that ApplicationModule was built with. It has no dependencies of its own,
 * so only the module is held.
 */
public final class ApplicationModule_ProvideAppContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // checkNotNull throws NullPointerException with this message if the module returns null; the
    // module is called on every get().
    return Preconditions.checkNotNull(module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAppContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppContextFactory(module);
  }

  /**
   * For callers holding the module directly: same null check, no factory instance.
   */
  public static Context proxyProvideAppContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
