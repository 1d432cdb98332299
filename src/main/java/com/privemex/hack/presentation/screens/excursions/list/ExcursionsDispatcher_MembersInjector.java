/*
 * Gives an ExcursionsDispatcher its PreferencesRepository. injectMembers gets one repository from
 * the Provider and writes it into the dispatcher's preferencesRepository field through the static
 * setter, which can also be used on its own; no other field is set.
 */
package com.privemex.hack.presentation.screens.excursions.list;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcursionsDispatcher_MembersInjector implements MembersInjector<ExcursionsDispatcher> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ExcursionsDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<ExcursionsDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ExcursionsDispatcher_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(ExcursionsDispatcher instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(ExcursionsDispatcher instance,
      PreferencesRepository preferencesRepository) {
    // Direct assignment overwrites any earlier value, so injecting the same dispatcher twice keeps
    // the last repository.
    instance.preferencesRepository = preferencesRepository;
  }
}
