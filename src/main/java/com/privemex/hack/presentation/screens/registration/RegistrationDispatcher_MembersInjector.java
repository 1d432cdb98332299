/*
 * Supplies a RegistrationDispatcher with its preferences repository. The value comes from a
 * provider held since construction and is written straight into the dispatcher's field.
 */
package com.privemex.hack.presentation.screens.registration;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationDispatcher_MembersInjector implements MembersInjector<RegistrationDispatcher> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public RegistrationDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<RegistrationDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Same as calling the constructor with the given provider.
    return new RegistrationDispatcher_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(RegistrationDispatcher instance) {
    // The provider is queried on every call, so injecting two dispatchers asks it twice.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay accessible from this package; null is stored
   * without a check.
   */
  public static void injectPreferencesRepository(RegistrationDispatcher instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
