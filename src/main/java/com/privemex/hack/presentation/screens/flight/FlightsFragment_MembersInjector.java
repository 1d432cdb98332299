/*
 * Gives a FlightsFragment its navigation controller by delegating to
 * BaseFragment_MembersInjector's static setter, so the assignment itself lives with the base
 * fragment's injector. The create factory and the constructor only store the Provider.
 */
package com.privemex.hack.presentation.screens.flight;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightsFragment_MembersInjector implements MembersInjector<FlightsFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public FlightsFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<FlightsFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new FlightsFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(FlightsFragment instance) {
    // Each injection makes one Provider.get call. No field declared on FlightsFragment itself is
    // set here, only the base-class dependency.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
