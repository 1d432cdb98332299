/*
 * Sets the navigationController that ExcursionsFragment inherits from BaseFragment. It calls the
 * Provider once per injectMembers call and delegates the write to the base injector's static
 * setter.
 */
package com.privemex.hack.presentation.screens.excursions.list;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcursionsFragment_MembersInjector implements MembersInjector<ExcursionsFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public ExcursionsFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<ExcursionsFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new ExcursionsFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(ExcursionsFragment instance) {
    // A null from the Provider passes straight through, because no check is done here or in the
    // base setter.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
