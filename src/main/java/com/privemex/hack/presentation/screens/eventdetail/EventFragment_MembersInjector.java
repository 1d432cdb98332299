/*
 * Sets the navigationController field that EventFragment inherits from BaseFragment. On each
 * injectMembers call it fetches a controller from the Provider and passes it to the base
 * injector's static setter, and it touches no other EventFragment field.
 */
package com.privemex.hack.presentation.screens.eventdetail;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  /**
   * The Provider is held, not resolved, at construction; the controller is obtained only when
   * injectMembers runs.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  public EventFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<EventFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new EventFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
