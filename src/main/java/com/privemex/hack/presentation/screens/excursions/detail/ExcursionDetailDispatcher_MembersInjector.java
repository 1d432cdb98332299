/*
 * Injects an ExcursionDetailDispatcher with an ApiServiceProvider and a PreferencesRepository.
 * injectMembers reads one value from each Provider, the API service first and then preferences,
 * and writes each through a static setter into a same-named field of the dispatcher. The setters
 * are public and static, so a single field can be set without an injector instance.
 */
package com.privemex.hack.presentation.screens.excursions.detail;

import com.privemex.hack.data.api.providers.ApiServiceProvider;
import com.privemex.hack.data.storage.preferences.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcursionDetailDispatcher_MembersInjector implements MembersInjector<ExcursionDetailDispatcher> {
  /**
   * This is a javax Provider of the ApiServiceProvider type, not the service itself; its get()
   * yields the value to inject.
   */
  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ExcursionDetailDispatcher_MembersInjector(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<ExcursionDetailDispatcher> create(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ExcursionDetailDispatcher_MembersInjector(apiServiceProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(ExcursionDetailDispatcher instance) {
    injectApiServiceProvider(instance, apiServiceProvider.get());
    // The two writes are independent; if the first get() throws, the preferences field stays
    // unset.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectApiServiceProvider(ExcursionDetailDispatcher instance,
      ApiServiceProvider apiServiceProvider) {
    instance.apiServiceProvider = apiServiceProvider;
  }

  public static void injectPreferencesRepository(ExcursionDetailDispatcher instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
