/*
 * Gives a CommonNotificationsFragment its NavigationController, taken from the one stored provider
 * whenever injectMembers runs.
 */
package com.privemex.hack.presentation.screens.notifications.common;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonNotificationsFragment_MembersInjector implements MembersInjector<CommonNotificationsFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public CommonNotificationsFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<CommonNotificationsFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new CommonNotificationsFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(CommonNotificationsFragment instance) {
    // The field is set through BaseFragment_MembersInjector's static helper, so any change to how
    // the navigation controller is assigned belongs there, not here.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
