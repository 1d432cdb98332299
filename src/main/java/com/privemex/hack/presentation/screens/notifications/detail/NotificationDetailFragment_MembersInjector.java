/*
 * Gives a NotificationDetailFragment its NavigationController, pulled from the single stored
 * provider on every injectMembers call.
 */
package com.privemex.hack.presentation.screens.notifications.detail;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailFragment_MembersInjector implements MembersInjector<NotificationDetailFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public NotificationDetailFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<NotificationDetailFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new NotificationDetailFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(NotificationDetailFragment instance) {
    // This delegates to BaseFragment_MembersInjector instead of assigning locally, keeping one
    // place where the navigation controller is written for these fragments.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
