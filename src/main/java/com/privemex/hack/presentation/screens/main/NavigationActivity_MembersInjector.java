/*
 * Sets the dependencies of an existing NavigationActivity. The constructor or create stores two
 * Dagger providers, and injectMembers pulls from them to fill three fields, each through its own
 * static inject method. The PreferencesRepository provider feeds both preferences and
 * preferencesRepository and is queried once for each, so whether the two fields hold the same
 * object depends on how that binding is scoped.
 */
package com.privemex.hack.presentation.screens.main;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  /**
   * Feeds two fields of the activity, so its get() is called twice on every injection.
   */
  private final Provider<PreferencesRepository> preferencesAndPreferencesRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NavigationActivity_MembersInjector(
      Provider<PreferencesRepository> preferencesAndPreferencesRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.preferencesAndPreferencesRepositoryProvider = preferencesAndPreferencesRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<NavigationActivity> create(
      Provider<PreferencesRepository> preferencesAndPreferencesRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NavigationActivity_MembersInjector(preferencesAndPreferencesRepositoryProvider, notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // Fields are written in this order: preferences, then the notification repository, then
    // preferencesRepository.
    injectPreferences(instance, preferencesAndPreferencesRepositoryProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectPreferencesRepository(instance, preferencesAndPreferencesRepositoryProvider.get());
  }

  /**
   * Static so a caller can set one field without building an injector. The field is assigned
   * directly, so it must be visible to this package.
   */
  public static void injectPreferences(NavigationActivity instance,
      PreferencesRepository preferences) {
    instance.preferences = preferences;
  }

  public static void injectNotificationRepository(NavigationActivity instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectPreferencesRepository(NavigationActivity instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
