/*
 * Fills the two dependencies of a NameLoginDispatcher. injectMembers takes one value from each
 * stored Dagger provider and hands it to a static setter that assigns the matching field. The
 * ApiRepository value goes into the field named authRepository.
 */
package com.privemex.hack.presentation.screens.nameScreen;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameLoginDispatcher_MembersInjector implements MembersInjector<NameLoginDispatcher> {
  /**
   * Provider of ApiRepository. Its value is written to the authRepository field, not to a field
   * named after the type.
   */
  private final Provider<com.privemex.hack.domain.ApiRepository> authRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesProvider;

  public NameLoginDispatcher_MembersInjector(
      Provider<com.privemex.hack.domain.ApiRepository> authRepositoryProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NameLoginDispatcher> create(
      Provider<com.privemex.hack.domain.ApiRepository> authRepositoryProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    return new NameLoginDispatcher_MembersInjector(authRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NameLoginDispatcher instance) {
    // Both get() calls run on every injection, so the provider's binding decides whether the
    // instance is fresh or shared.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectAuthRepository(NameLoginDispatcher instance,
      com.privemex.hack.domain.ApiRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectPreferences(NameLoginDispatcher instance,
      PreferencesRepository preferences) {
    instance.preferences = preferences;
  }
}
