/*
 * Fills the two dependencies of a CommonNotificationsDispatcher. The constructor or create stores
 * one Dagger provider per dependency. injectMembers asks each provider for a value and passes it
 * to a static setter that assigns the matching field directly.
 */
package com.privemex.hack.presentation.screens.notifications.common;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonNotificationsDispatcher_MembersInjector implements MembersInjector<CommonNotificationsDispatcher> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Supplies the NotificationRepository that ends up in the notificationsRepository field.
   */
  private final Provider<NotificationRepository> notificationsRepositoryProvider;

  public CommonNotificationsDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<NotificationRepository> notificationsRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  public static MembersInjector<CommonNotificationsDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<NotificationRepository> notificationsRepositoryProvider) {
    return new CommonNotificationsDispatcher_MembersInjector(preferencesRepositoryProvider, notificationsRepositoryProvider);
  }

  @Override
  public void injectMembers(CommonNotificationsDispatcher instance) {
    // The preferences repository is set before the notifications repository. Each provider is
    // queried once per injection.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance. The direct assignment needs
   * the field to be visible within this package.
   */
  public static void injectPreferencesRepository(CommonNotificationsDispatcher instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectNotificationsRepository(CommonNotificationsDispatcher instance,
      NotificationRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }
}
