/*
 * Supplies a LoginDispatcher with an ApiRepository, stored in its authRepository field, and a
 * PreferencesRepository, stored in preferences, each taken from its own Provider held since
 * construction. injectMembers fetches and sets them in that order, and either static setter can
 * also be called alone.
 */
package com.privemex.hack.presentation.screens.login;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDispatcher_MembersInjector implements MembersInjector<LoginDispatcher> {
  private final Provider<ApiRepository> authRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesProvider;

  public LoginDispatcher_MembersInjector(Provider<ApiRepository> authRepositoryProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LoginDispatcher> create(
      Provider<ApiRepository> authRepositoryProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    return new LoginDispatcher_MembersInjector(authRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LoginDispatcher instance) {
    // The two fetches run one after the other, so if authRepositoryProvider.get throws,
    // preferences is never set.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectAuthRepository(LoginDispatcher instance,
      ApiRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectPreferences(LoginDispatcher instance,
      PreferencesRepository preferences) {
    // As with authRepository, this is a plain write to a package-visible field with no null check.
    instance.preferences = preferences;
  }
}
