/*
 * Gives a TransportDetailFragment its navigation controller. It forwards the provider's value to
 * the static setter of the BaseFragment injector instead of assigning the field in this class.
 */
package com.privemex.hack.presentation.screens.transportation.detail;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportDetailFragment_MembersInjector implements MembersInjector<TransportDetailFragment> {
  /**
   * Held unresolved; construction fetches nothing.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  public TransportDetailFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<TransportDetailFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new TransportDetailFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(TransportDetailFragment instance) {
    // The provider is consulted on each call. An exception from get propagates and leaves the
    // controller unset.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
