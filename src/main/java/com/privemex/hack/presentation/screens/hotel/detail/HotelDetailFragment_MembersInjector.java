/*
 * Supplies a HotelDetailFragment with its navigation controller by handing it to
 * BaseFragment_MembersInjector's static setter, so the base fragment's injector owns the field
 * write. The constructor and create only keep the Provider for injection time.
 */
package com.privemex.hack.presentation.screens.hotel.detail;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelDetailFragment_MembersInjector implements MembersInjector<HotelDetailFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public HotelDetailFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<HotelDetailFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new HotelDetailFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(HotelDetailFragment instance) {
    // Each call performs one get. Only the inherited dependency is filled, and
    // HotelDetailFragment's own fields are left alone.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
