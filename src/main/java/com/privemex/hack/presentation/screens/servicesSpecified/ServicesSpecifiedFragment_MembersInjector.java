/*
 * Gives a ServicesSpecifiedFragment its navigation controller. It passes the provider's value to
 * the static setter of the BaseFragment injector rather than setting the field itself.
 */
package com.privemex.hack.presentation.screens.servicesSpecified;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesSpecifiedFragment_MembersInjector implements MembersInjector<ServicesSpecifiedFragment> {
  /**
   * Not resolved until injectMembers runs.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  public ServicesSpecifiedFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<ServicesSpecifiedFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new ServicesSpecifiedFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(ServicesSpecifiedFragment instance) {
    // One lookup per call. If get throws, the exception propagates and the controller stays unset.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
