/*
 * Sets the preferencesRepository field of a GuidesDispatcher from a Provider stored at
 * construction. injectMembers pulls one value per call and forwards it to the static setter, which
 * can also be used on its own when the repository is already at hand.
 */
package com.privemex.hack.presentation.screens.guideChat;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidesDispatcher_MembersInjector implements MembersInjector<GuidesDispatcher> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public GuidesDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<GuidesDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new GuidesDispatcher_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(GuidesDispatcher instance) {
    // The value is fetched at injection time, not when the injector is created, and it is fetched
    // again on each call.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(GuidesDispatcher instance,
      PreferencesRepository preferencesRepository) {
    // The field is written directly, so it must be visible within the package, and whatever
    // arrives, null included, is kept as is.
    instance.preferencesRepository = preferencesRepository;
  }
}
