/*
 * Fills the navigationController field of a BaseFragment from a Provider. injectMembers fetches
 * one controller per call and hands it to the static setter, and the subclass injectors here reuse
 * that setter so their instances get the same field set.
 */
package com.privemex.hack.presentation.screens.common;

import com.privemex.hack.presentation.navigation.NavigationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public BaseFragment_MembersInjector(Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new BaseFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  public static void injectNavigationController(BaseFragment instance,
      NavigationController navigationController) {
    // Writes the field directly, so it must be non-private and visible in this package; no null
    // check is made.
    instance.navigationController = navigationController;
  }
}
