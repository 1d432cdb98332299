/*
 * Injects the navigation controller into a ProfileFragment. It reuses the static setter of the
 * BaseFragment injector rather than assigning any field in this class.
 */
package com.privemex.hack.presentation.screens.profile;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Held unresolved; nothing is fetched at construction.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  public ProfileFragment_MembersInjector(Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new ProfileFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is asked for a value on every call and the result goes to the shared setter. No
    // other member of the fragment is touched here.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
