/*
 * Dagger factory for the Instagram Retrofit configuration. get and the static proxy both call
 * ApiModule.provideRetrofitConfiguration on the held or given module each time, and nothing is
 * cached here.
 */
package com.privemex.hack.injections.api;

import com.privemex.hack.data.api.configuration.InstagramRetrofitConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Instagram Retrofit configuration from ApiModule, bound by its concrete type.
 */
public final class ApiModule_ProvideRetrofitConfigurationFactory implements Factory<InstagramRetrofitConfiguration> {
  private final ApiModule module;

  public ApiModule_ProvideRetrofitConfigurationFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public InstagramRetrofitConfiguration get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, since
    // the method is not marked Nullable.
    return Preconditions.checkNotNull(module.provideRetrofitConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideRetrofitConfigurationFactory create(ApiModule module) {
    return new ApiModule_ProvideRetrofitConfigurationFactory(module);
  }

  /**
   * Works without a factory instance and applies the same null check.
   */
  public static InstagramRetrofitConfiguration proxyProvideRetrofitConfiguration(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofitConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
