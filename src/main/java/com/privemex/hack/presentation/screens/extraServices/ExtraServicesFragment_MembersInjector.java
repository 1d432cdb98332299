/*
 * Injects an ExtraServicesFragment by setting the navigationController it inherits from
 * BaseFragment, the only field this injector sets. The Provider is asked once per injectMembers
 * call, and the value goes through BaseFragment_MembersInjector's static setter.
 */
package com.privemex.hack.presentation.screens.extraServices;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtraServicesFragment_MembersInjector implements MembersInjector<ExtraServicesFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public ExtraServicesFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * A static factory equal to the constructor; each call builds a separate injector that shares
   * the given Provider.
   */
  public static MembersInjector<ExtraServicesFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new ExtraServicesFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(ExtraServicesFragment instance) {
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
