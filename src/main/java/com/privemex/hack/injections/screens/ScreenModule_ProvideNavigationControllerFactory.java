/*
 * Supplies the NavigationController that ScreenModule provides, as a Dagger Factory. get() and the
 * static proxy both call the module's provide method and reject a null result with a
 * NullPointerException carrying a fixed message.
 */
package com.privemex.hack.injections.screens;

import com.privemex.hack.presentation.navigation.NavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenModule_ProvideNavigationControllerFactory implements Factory<NavigationController> {
  private final ScreenModule module;

  public ScreenModule_ProvideNavigationControllerFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public NavigationController get() {
    // get() caches nothing, so every call invokes provideNavigationController on the module again.
    return Preconditions.checkNotNull(
        module.provideNavigationController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenModule_ProvideNavigationControllerFactory create(ScreenModule module) {
    return new ScreenModule_ProvideNavigationControllerFactory(module);
  }

  /**
   * A static variant for callers that hold the module but no factory; it applies the same null
   * check.
   */
  public static NavigationController proxyProvideNavigationController(ScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigationController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
