/*
 * Gives an ExtraServicesDispatcher its PreferencesRepository. injectMembers takes one value from
 * the Provider and the static setter assigns it to the preferencesRepository field. The setter has
 * no check, so whatever the Provider returns, null included, ends up in the field.
 */
package com.privemex.hack.presentation.screens.extraServices;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtraServicesDispatcher_MembersInjector implements MembersInjector<ExtraServicesDispatcher> {
  /**
   * Kept for the injector's lifetime and queried again on every injectMembers call.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ExtraServicesDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<ExtraServicesDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ExtraServicesDispatcher_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(ExtraServicesDispatcher instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(ExtraServicesDispatcher instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
