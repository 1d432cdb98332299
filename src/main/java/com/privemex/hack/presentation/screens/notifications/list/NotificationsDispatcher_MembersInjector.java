/*
 * Gives a NotificationsDispatcher its NotificationRepository. injectMembers reads the stored
 * Dagger provider once and passes the value to the static setter, which writes the field.
 */
package com.privemex.hack.presentation.screens.notifications.list;

import com.privemex.hack.domain.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsDispatcher_MembersInjector implements MembersInjector<NotificationsDispatcher> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationsDispatcher_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<NotificationsDispatcher> create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationsDispatcher_MembersInjector(notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationsDispatcher instance) {
    // A fresh get() on each call, so the provider's scope decides whether dispatchers share a
    // repository.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  /**
   * Static and callable without an injector. The field is assigned directly and must be
   * package-visible.
   */
  public static void injectNotificationRepository(NotificationsDispatcher instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
