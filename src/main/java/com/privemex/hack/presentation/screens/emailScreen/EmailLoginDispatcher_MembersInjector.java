/*
 * Injects the two fields an EmailLoginDispatcher needs: an ApiRepository into authRepository and a
 * PreferencesRepository into preferences. injectMembers pulls one value from each Provider, the
 * repository first and then preferences, and passes them to static setters that can also be called
 * alone when only one field must be set.
 */
package com.privemex.hack.presentation.screens.emailScreen;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailLoginDispatcher_MembersInjector implements MembersInjector<EmailLoginDispatcher> {
  private final Provider<ApiRepository> authRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesProvider;

  public EmailLoginDispatcher_MembersInjector(Provider<ApiRepository> authRepositoryProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EmailLoginDispatcher> create(
      Provider<ApiRepository> authRepositoryProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    return new EmailLoginDispatcher_MembersInjector(authRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(EmailLoginDispatcher instance) {
    // Provider.get() runs at each injection, so a provider that builds new objects gives each
    // dispatcher its own instances.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectAuthRepository(EmailLoginDispatcher instance,
      ApiRepository authRepository) {
    // A plain field write with no null check; a null argument leaves the field null.
    instance.authRepository = authRepository;
  }

  public static void injectPreferences(EmailLoginDispatcher instance,
      PreferencesRepository preferences) {
    instance.preferences = preferences;
  }
}
