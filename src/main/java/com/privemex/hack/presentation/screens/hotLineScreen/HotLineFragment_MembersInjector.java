/*
 * Fills two dependencies of a HotLineFragment: the navigation controller, set through
 * BaseFragment_MembersInjector's setter, and its own preferencesRepository field, set through the
 * static setter below. Both providers are stored at construction, and each is queried once per
 * injectMembers call.
 */
package com.privemex.hack.presentation.screens.hotLineScreen;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotLineFragment_MembersInjector implements MembersInjector<HotLineFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public HotLineFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<HotLineFragment> create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new HotLineFragment_MembersInjector(navigationControllerProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(HotLineFragment instance) {
    // The base-class dependency is set first, then the subclass field. Each get runs just before
    // its own assignment, so if the first provider throws, preferencesRepository stays unset.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(HotLineFragment instance,
      PreferencesRepository preferencesRepository) {
    // This is a direct write into a non-private field, and null is accepted exactly as given.
    instance.preferencesRepository = preferencesRepository;
  }
}
