/*
 * Supplies a TransportsDispatcher with its preferences repository. The value is pulled from a
 * provider held since construction and written straight into the dispatcher's field.
 */
package com.privemex.hack.presentation.screens.transportation.list;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportsDispatcher_MembersInjector implements MembersInjector<TransportsDispatcher> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public TransportsDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<TransportsDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Same as calling the constructor with the given provider.
    return new TransportsDispatcher_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(TransportsDispatcher instance) {
    // The provider is queried on every call, so injecting two dispatchers asks it twice.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay accessible from this package; null is stored
   * without a check.
   */
  public static void injectPreferencesRepository(TransportsDispatcher instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
