/*
 * Dagger member injection for the notification broadcast receiver. create wraps a provider of
 * NotificationRepository, and each injectMembers call takes one instance from it and writes it
 * into the receiver's notificationsRepository field through the static setter. The field is filled
 * only when injectMembers runs, not when the receiver is constructed.
 */
package com.privemex.hack.android;

import com.privemex.hack.domain.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of NotificationPublisherBroadcastReceiver after the object exists. Renaming a field, or making it
 * private, breaks these assignments.
 */
public final class NotificationPublisherBroadcastReceiver_MembersInjector implements MembersInjector<NotificationPublisherBroadcastReceiver> {
  private final Provider<NotificationRepository> notificationsRepositoryProvider;

  public NotificationPublisherBroadcastReceiver_MembersInjector(
      Provider<NotificationRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  public static MembersInjector<NotificationPublisherBroadcastReceiver> create(
      Provider<NotificationRepository> notificationsRepositoryProvider) {
    return new NotificationPublisherBroadcastReceiver_MembersInjector(notificationsRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationPublisherBroadcastReceiver instance) {
    // get is called on every injection, so whether receivers share one repository depends on how
    // the provider is bound.
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
  }

  public static void injectNotificationsRepository(NotificationPublisherBroadcastReceiver instance, NotificationRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }
}
