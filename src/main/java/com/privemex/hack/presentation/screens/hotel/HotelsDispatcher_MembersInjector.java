/*
 * Sets the preferencesRepository field of a HotelsDispatcher from a Provider kept since
 * construction. injectMembers obtains one value per call and hands it to the static setter, which
 * callers can also invoke directly with their own instance.
 */
package com.privemex.hack.presentation.screens.hotel;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelsDispatcher_MembersInjector implements MembersInjector<HotelsDispatcher> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public HotelsDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<HotelsDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new HotelsDispatcher_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(HotelsDispatcher instance) {
    // The provider is consulted only here, so repeated injections of one instance each trigger a
    // new get.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(HotelsDispatcher instance,
      PreferencesRepository preferencesRepository) {
    // This is a plain assignment with no null check, and it requires the field to be non-private.
    instance.preferencesRepository = preferencesRepository;
  }
}
