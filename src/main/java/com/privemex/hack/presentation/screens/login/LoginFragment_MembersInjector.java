/*
 * Gives a LoginFragment its navigation controller by delegating to BaseFragment_MembersInjector,
 * whose static setter performs the assignment for the base fragment type. The Provider is only
 * stored until injection.
 */
package com.privemex.hack.presentation.screens.login;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public LoginFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new LoginFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // One get per call. Only the base-class dependency is set, and no field declared in
    // LoginFragment is filled here.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
