/*
 * Dagger member injection for RequestInterceptor. create keeps a provider of StorageDataProvider,
 * and injectMembers takes one instance and writes it into the interceptor's storageProvider field
 * through the static setter. The field is set only when injectMembers runs, so the interceptor
 * gets it after construction.
 */
package com.privemex.hack.data.api.configuration;

import com.privemex.hack.data.storage.StorageDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RequestInterceptor after the object exists. Renaming a field, or making it
 * private, breaks these assignments.
 */
public final class RequestInterceptor_MembersInjector implements MembersInjector<RequestInterceptor> {
  private final Provider<StorageDataProvider> storageProviderProvider;

  public RequestInterceptor_MembersInjector(
      Provider<StorageDataProvider> storageProviderProvider) {
    this.storageProviderProvider = storageProviderProvider;
  }

  public static MembersInjector<RequestInterceptor> create(
      Provider<StorageDataProvider> storageProviderProvider) {
    return new RequestInterceptor_MembersInjector(storageProviderProvider);
  }

  @Override
  public void injectMembers(RequestInterceptor instance) {
    // get on the provider runs on each call to injectMembers.
    injectStorageProvider(instance, storageProviderProvider.get());
  }

  public static void injectStorageProvider(RequestInterceptor instance, StorageDataProvider storageProvider) {
    instance.storageProvider = storageProvider;
  }
}
