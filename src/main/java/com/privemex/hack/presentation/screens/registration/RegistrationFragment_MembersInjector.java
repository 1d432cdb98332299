/*
 * Gives a RegistrationFragment its navigation controller. It hands the provider's value to the
 * static setter of the BaseFragment injector instead of assigning the field here.
 */
package com.privemex.hack.presentation.screens.registration;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  /**
   * Kept unresolved until injectMembers runs.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  public RegistrationFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new RegistrationFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // One provider lookup per call. An exception from get propagates and leaves the controller
    // unset.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
