/*
 * Gives Dagger an ApiServiceProvider by having an ApiModule build one from a Retrofit-based
 * ApiConfigurationFactory. get() first resolves the configuration through its own provider and
 * then calls the module. The static proxy does the same work with a configuration the caller
 * passes in. Both paths reject a null result with a NullPointerException that carries the given
 * message.
 */
package com.privemex.hack.injections.api;

import com.privemex.hack.data.api.configuration.ApiConfigurationFactory;
import com.privemex.hack.data.api.providers.ApiServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceProviderFactory implements Factory<ApiServiceProvider> {
  private final ApiModule module;

  /**
   * Resolved lazily inside get(), so the configuration is not created until an ApiServiceProvider
   * is requested.
   */
  private final Provider<ApiConfigurationFactory<Retrofit>> apiConfigurationFactoryProvider;

  public ApiModule_ProvideApiServiceProviderFactory(ApiModule module,
      Provider<ApiConfigurationFactory<Retrofit>> apiConfigurationFactoryProvider) {
    this.module = module;
    this.apiConfigurationFactoryProvider = apiConfigurationFactoryProvider;
  }

  @Override
  public ApiServiceProvider get() {
    // Nothing is cached here, so each get() builds a fresh configuration and a fresh service
    // provider unless the binding is scoped.
    return Preconditions.checkNotNull(module.provideApiServiceProvider(apiConfigurationFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideApiServiceProviderFactory create(ApiModule module,
      Provider<ApiConfigurationFactory<Retrofit>> apiConfigurationFactoryProvider) {
    return new ApiModule_ProvideApiServiceProviderFactory(module, apiConfigurationFactoryProvider);
  }

  /**
   * Skips the Provider lookup, so the caller is responsible for choosing and reusing the
   * configuration instance.
   */
  public static ApiServiceProvider proxyProvideApiServiceProvider(ApiModule instance,
      ApiConfigurationFactory<Retrofit> apiConfigurationFactory) {
    return Preconditions.checkNotNull(instance.provideApiServiceProvider(apiConfigurationFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
