/*
 * Gives a NotificationsFragment its NavigationController from the one stored provider each time
 * injectMembers runs.
 */
package com.privemex.hack.presentation.screens.notifications.list;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public NotificationsFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new NotificationsFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // The write is done by BaseFragment_MembersInjector's static helper, the same helper used for
    // every fragment injector here.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
