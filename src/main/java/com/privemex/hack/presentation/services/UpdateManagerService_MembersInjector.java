/*
 * Populates an UpdateManagerService with four collaborators: a preferences repository, an API
 * repository, an API service provider and a notification repository. Providers for them are
 * captured when the injector is built. Each injectMembers call pulls one value from every provider
 * and passes it to a per-field static setter that assigns the service's field directly.
 */
package com.privemex.hack.presentation.services;

import com.privemex.hack.data.api.providers.ApiServiceProvider;
import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.ApiRepository;
import com.privemex.hack.domain.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateManagerService_MembersInjector implements MembersInjector<UpdateManagerService> {
  /**
   * All four providers stay unresolved until injectMembers, so building the injector fetches
   * nothing.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public UpdateManagerService_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<UpdateManagerService> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Static factory taking the providers in the constructor's order.
    return new UpdateManagerService_MembersInjector(preferencesRepositoryProvider, apiRepositoryProvider, apiServiceProvider, notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateManagerService instance) {
    // Fields are set in the order preferences, API repository, API service, notifications. If one
    // provider's get throws, the fields after it keep whatever they held before the call.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectApiServiceProvider(instance, apiServiceProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  /**
   * Each static setter assigns its argument as is, null included, and needs its target field to be
   * visible from this package.
   */
  public static void injectPreferencesRepository(UpdateManagerService instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * Lets a caller set the API repository alone, without going through a provider.
   */
  public static void injectApiRepository(UpdateManagerService instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  public static void injectApiServiceProvider(UpdateManagerService instance,
      ApiServiceProvider apiServiceProvider) {
    instance.apiServiceProvider = apiServiceProvider;
  }

  public static void injectNotificationRepository(UpdateManagerService instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
