/*
 * Fills the apiServiceProvider field of an ApiRepositoryImpl that already exists, acting as its
 * Dagger MembersInjector. injectMembers takes one value from the held Provider on each call and
 * passes it to the static setter, which other code can also call directly with a value it already
 * has.
 */
package com.privemex.hack.data.repositories;

import com.privemex.hack.data.api.providers.ApiServiceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiRepositoryImpl_MembersInjector implements MembersInjector<ApiRepositoryImpl> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public ApiRepositoryImpl_MembersInjector(Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ApiRepositoryImpl> create(
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new ApiRepositoryImpl_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ApiRepositoryImpl instance) {
    // get() runs on every injection, so whether two repositories receive the same
    // ApiServiceProvider depends on how the bound provider is scoped.
    injectApiServiceProvider(instance, apiServiceProvider.get());
  }

  public static void injectApiServiceProvider(
      ApiRepositoryImpl instance, ApiServiceProvider apiServiceProvider) {
    // Assigns the field directly, so the field must not be private and this class must stay in the
    // repository's package.
    instance.apiServiceProvider = apiServiceProvider;
  }
}
