/*
 * Injects a HotelsFragment's navigation controller by calling BaseFragment_MembersInjector's
 * static setter, which performs the field write for the base fragment type. create and the
 * constructor do nothing beyond storing the Provider.
 */
package com.privemex.hack.presentation.screens.hotel;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelsFragment_MembersInjector implements MembersInjector<HotelsFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public HotelsFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<HotelsFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new HotelsFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(HotelsFragment instance) {
    // One Provider.get per injection. No HotelsFragment-specific field is touched, only the
    // base-class one.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
