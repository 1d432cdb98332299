/*
 * Fills a GuidesFragment's navigation controller through BaseFragment_MembersInjector, so the
 * actual field write happens in the base fragment's injector. The constructor and create only keep
 * the Provider for later use.
 */
package com.privemex.hack.presentation.screens.guideChat;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidesFragment_MembersInjector implements MembersInjector<GuidesFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public GuidesFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<GuidesFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new GuidesFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(GuidesFragment instance) {
    // There is one get per injection. Only the inherited dependency is set, and GuidesFragment has
    // no field of its own filled by this class.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
