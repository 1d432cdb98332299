/*
 * Supplies a ServicesSpecifiedDispatcher with its preferences repository. The value is taken from
 * a provider captured at construction and written straight into the dispatcher's field.
 */
package com.privemex.hack.presentation.screens.servicesSpecified;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesSpecifiedDispatcher_MembersInjector implements MembersInjector<ServicesSpecifiedDispatcher> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ServicesSpecifiedDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<ServicesSpecifiedDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Same as calling the constructor with the given provider.
    return new ServicesSpecifiedDispatcher_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(ServicesSpecifiedDispatcher instance) {
    // Queries the provider anew on every call, so each injected dispatcher causes one lookup.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible from this package; the argument is stored
   * as given, null included.
   */
  public static void injectPreferencesRepository(ServicesSpecifiedDispatcher instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
