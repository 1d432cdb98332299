/*
 * Fills the three dependency fields of a ProfileDispatcher from Dagger providers. The providers
 * are stored when the injector is built. Each injectMembers call asks every provider for a value
 * and passes it to a static setter that writes the matching field directly, so those fields must
 * stay visible to this package.
 */
package com.privemex.hack.presentation.screens.profile;

import com.privemex.hack.data.api.providers.ApiServiceProvider;
import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDispatcher_MembersInjector implements MembersInjector<ProfileDispatcher> {
  /**
   * Providers are stored, not resolved, so no dependency is fetched until injectMembers runs.
   */
  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<NotificationRepository> notificationsRepositoryProvider;

  public ProfileDispatcher_MembersInjector(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<NotificationRepository> notificationsRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<ProfileDispatcher> create(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<NotificationRepository> notificationsRepositoryProvider) {
    return new ProfileDispatcher_MembersInjector(apiServiceProvider, preferencesRepositoryProvider, notificationsRepositoryProvider);
  }

  /**
   * Calls get on each provider once per call, in field order. If one provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(ProfileDispatcher instance) {
    injectApiServiceProvider(instance, apiServiceProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
  }

  /**
   * Public static setters let callers fill one field without a provider; the value is assigned as
   * given, including null.
   */
  public static void injectApiServiceProvider(ProfileDispatcher instance,
      ApiServiceProvider apiServiceProvider) {
    instance.apiServiceProvider = apiServiceProvider;
  }

  public static void injectPreferencesRepository(ProfileDispatcher instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectNotificationsRepository(ProfileDispatcher instance,
      NotificationRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }
}
