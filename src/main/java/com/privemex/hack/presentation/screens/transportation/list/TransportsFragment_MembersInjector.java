/*
 * Gives a TransportsFragment its navigation controller. It hands the provider's value to the
 * static setter of the BaseFragment injector rather than assigning the field here.
 */
package com.privemex.hack.presentation.screens.transportation.list;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportsFragment_MembersInjector implements MembersInjector<TransportsFragment> {
  /**
   * Kept unresolved until injectMembers runs.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  public TransportsFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<TransportsFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new TransportsFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(TransportsFragment instance) {
    // One provider lookup per call. An exception from get propagates and leaves the controller
    // unset.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
