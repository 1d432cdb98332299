/*
 * Gives a NotificationDetailDispatcher its NotificationRepository. injectMembers takes one value
 * from the stored Dagger provider, and the static setter assigns it to the dispatcher's field.
 */
package com.privemex.hack.presentation.screens.notifications.detail;

import com.privemex.hack.domain.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailDispatcher_MembersInjector implements MembersInjector<NotificationDetailDispatcher> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationDetailDispatcher_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<NotificationDetailDispatcher> create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationDetailDispatcher_MembersInjector(notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationDetailDispatcher instance) {
    // get() is called on each injection. Whether repeated injections share one repository depends
    // on the provider's binding scope.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  /**
   * Usable without an injector instance. It assigns the field directly, so that field cannot be
   * private.
   */
  public static void injectNotificationRepository(NotificationDetailDispatcher instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
