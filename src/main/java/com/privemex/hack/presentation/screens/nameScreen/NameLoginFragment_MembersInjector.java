/*
 * Gives a NameLoginFragment its NavigationController, read from the single stored provider each
 * time injectMembers runs.
 */
package com.privemex.hack.presentation.screens.nameScreen;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameLoginFragment_MembersInjector implements MembersInjector<NameLoginFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public NameLoginFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<NameLoginFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new NameLoginFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(NameLoginFragment instance) {
    // There is no local setter here. The assignment goes through the static
    // injectNavigationController of BaseFragment_MembersInjector, the same helper the other
    // fragment injectors call.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
