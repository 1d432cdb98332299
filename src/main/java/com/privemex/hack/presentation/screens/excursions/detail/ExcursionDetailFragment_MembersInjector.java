/*
 * Sets the inherited navigationController of an ExcursionDetailFragment. injectMembers asks the
 * Provider for a controller and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectNavigationController, which assigns the field.
 */
package com.privemex.hack.presentation.screens.excursions.detail;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcursionDetailFragment_MembersInjector implements MembersInjector<ExcursionDetailFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  /**
   * Only stores the Provider; nothing is fetched until injectMembers is called, so the provider
   * can be wired before the controller can be built.
   */
  public ExcursionDetailFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<ExcursionDetailFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new ExcursionDetailFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(ExcursionDetailFragment instance) {
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
