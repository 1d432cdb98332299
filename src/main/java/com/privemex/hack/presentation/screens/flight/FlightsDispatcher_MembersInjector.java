/*
 * Sets the preferencesRepository field of a FlightsDispatcher from a Provider that is stored when
 * the injector is built. injectMembers fetches one value per call and passes it to the static
 * setter, which other code may also call directly with a value it already holds.
 */
package com.privemex.hack.presentation.screens.flight;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightsDispatcher_MembersInjector implements MembersInjector<FlightsDispatcher> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public FlightsDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<FlightsDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new FlightsDispatcher_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(FlightsDispatcher instance) {
    // The provider is queried on every call and never by the constructor, so injecting the same
    // instance twice fetches twice.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(FlightsDispatcher instance,
      PreferencesRepository preferencesRepository) {
    // This is a plain field write, so the target field cannot be private, and a null value is
    // stored without any check.
    instance.preferencesRepository = preferencesRepository;
  }
}
