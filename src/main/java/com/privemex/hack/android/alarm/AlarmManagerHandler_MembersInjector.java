/*
 * Dagger member injection for AlarmManagerHandler. create keeps one provider for the notification
 * repository and one for the preferences. injectMembers takes an instance from each and writes
 * both of the handler's fields through the static setters, so both are set only when injectMembers
 * runs.
 */
package com.privemex.hack.android.alarm;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of AlarmManagerHandler after the object exists. Renaming a field, or making it
 * private, breaks these assignments.
 */
public final class AlarmManagerHandler_MembersInjector implements MembersInjector<AlarmManagerHandler> {
  /**
   * Each get may hand out a new or a shared instance, depending on how the provider is bound.
   */
  private final Provider<NotificationRepository> notificationsRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AlarmManagerHandler_MembersInjector(
      Provider<NotificationRepository> notificationsRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<AlarmManagerHandler> create(
      Provider<NotificationRepository> notificationsRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AlarmManagerHandler_MembersInjector(notificationsRepositoryProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(AlarmManagerHandler instance) {
    // The notification repository comes first, then the preferences; if the first provider throws,
    // the preferences field is left unset.
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * The static setters let a caller that already holds an instance set one field without any
   * provider.
   */
  public static void injectNotificationsRepository(AlarmManagerHandler instance, NotificationRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }

  public static void injectPreferencesRepository(AlarmManagerHandler instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
