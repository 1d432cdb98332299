/*
 * Dagger member injection for NotificationUtils. create keeps a provider of PreferencesRepository,
 * and injectMembers takes one instance from it and assigns it to the utility's
 * preferencesRepository field through the static setter, so the field is set only once
 * injectMembers runs.
 */
package com.privemex.hack.android.notifications;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of NotificationUtils after the object exists. Renaming a field, or making it
 * private, breaks these assignments.
 */
public final class NotificationUtils_MembersInjector implements MembersInjector<NotificationUtils> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public NotificationUtils_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<NotificationUtils> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new NotificationUtils_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationUtils instance) {
    // A fresh get on each call; the provider's binding decides whether the same repository comes
    // back each time.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(NotificationUtils instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
