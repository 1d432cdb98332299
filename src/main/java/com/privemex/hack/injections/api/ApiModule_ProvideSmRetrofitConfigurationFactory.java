/*
 * Provides ApiConfigurationFactory<Retrofit> to Dagger by delegating to
 * ApiModule.provideSmRetrofitConfiguration, which takes no inputs. Both get() and the static proxy
 * throw a NullPointerException if the module returns null.
 */
package com.privemex.hack.injections.api;

import com.privemex.hack.data.api.configuration.ApiConfigurationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSmRetrofitConfigurationFactory implements Factory<ApiConfigurationFactory<Retrofit>> {
  private final ApiModule module;

  public ApiModule_ProvideSmRetrofitConfigurationFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ApiConfigurationFactory<Retrofit> get() {
    // With no dependencies, every call simply calls the module again. Sharing one configuration
    // depends on scoping outside this class.
    return Preconditions.checkNotNull(module.provideSmRetrofitConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideSmRetrofitConfigurationFactory create(ApiModule module) {
    return new ApiModule_ProvideSmRetrofitConfigurationFactory(module);
  }

  /**
   * Static path for callers that hold an ApiModule but no factory; its null check matches get().
   */
  public static ApiConfigurationFactory<Retrofit> proxyProvideSmRetrofitConfiguration(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideSmRetrofitConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
