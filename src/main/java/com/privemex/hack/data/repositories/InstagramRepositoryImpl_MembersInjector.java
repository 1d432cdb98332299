/*
 * Sets the instagramRetrofitConfiguration field on an InstagramRepositoryImpl that already exists,
 * acting as its Dagger MembersInjector. The injector keeps only a Provider, so the configuration
 * is looked up when injectMembers runs and not when the injector is built. The static setter lets
 * other code apply a configuration it already holds without a Provider.
 */
package com.privemex.hack.data.repositories;

import com.privemex.hack.data.api.configuration.InstagramRetrofitConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramRepositoryImpl_MembersInjector implements MembersInjector<InstagramRepositoryImpl> {
  /**
   * This is only the source of configurations and holds no configuration itself; each call to
   * injectMembers resolves it again.
   */
  private final Provider<InstagramRetrofitConfiguration> instagramRetrofitConfigurationProvider;

  public InstagramRepositoryImpl_MembersInjector(
      Provider<InstagramRetrofitConfiguration> instagramRetrofitConfigurationProvider) {
    this.instagramRetrofitConfigurationProvider = instagramRetrofitConfigurationProvider;
  }

  public static MembersInjector<InstagramRepositoryImpl> create(
      Provider<InstagramRetrofitConfiguration> instagramRetrofitConfigurationProvider) {
    return new InstagramRepositoryImpl_MembersInjector(instagramRetrofitConfigurationProvider);
  }

  @Override
  public void injectMembers(InstagramRepositoryImpl instance) {
    // Any per-call cost or scoping behaviour of the provider applies here once for every
    // repository that is injected.
    injectInstagramRetrofitConfiguration(instance, instagramRetrofitConfigurationProvider.get());
  }

  public static void injectInstagramRetrofitConfiguration(
      InstagramRepositoryImpl instance, InstagramRetrofitConfiguration instagramRetrofitConfiguration) {
    // A direct field write with no null check, so whatever the provider returns, including null,
    // is stored as is.
    instance.instagramRetrofitConfiguration = instagramRetrofitConfiguration;
  }
}
