/*
 * Gives a HotLinesChatViewHolder its preferencesRepository from a stored Provider. Unlike the
 * fragment injectors, nothing is delegated to a base-class injector, so this single field is the
 * only one this class sets.
 */
package com.privemex.hack.presentation.screens.hotLineScreen;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotLinesChatViewHolder_MembersInjector implements MembersInjector<HotLinesChatViewHolder> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public HotLinesChatViewHolder_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<HotLinesChatViewHolder> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new HotLinesChatViewHolder_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(HotLinesChatViewHolder instance) {
    // A fresh get runs on every call, and the constructor never queries the provider.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(HotLinesChatViewHolder instance,
      PreferencesRepository preferencesRepository) {
    // The field must be reachable from this package, and a null value passes through unchecked.
    instance.preferencesRepository = preferencesRepository;
  }
}
