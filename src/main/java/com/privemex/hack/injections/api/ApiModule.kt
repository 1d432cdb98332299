/*
 * Supplies the network configuration objects as singletons of the component that installs this
 * module. The Retrofit configuration factory is passed into the service provider, and the
 * Instagram configuration is bound separately under its own concrete type.
 */
package com.privemex.hack.injections.api

import com.privemex.hack.data.api.configuration.ApiConfigurationFactory
import com.privemex.hack.data.api.configuration.InstagramRetrofitConfiguration
import com.privemex.hack.data.api.configuration.QRRetrofitConfiguration
import com.privemex.hack.data.api.providers.ApiServiceProvider
import com.privemex.hack.data.api.providers.RetrofitApiServiceProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ApiModule {

    @Provides @Singleton
    fun provideSmRetrofitConfiguration(): ApiConfigurationFactory<Retrofit> {
        // Any request for ApiConfigurationFactory<Retrofit> in the graph receives this QR
        // configuration.
        return QRRetrofitConfiguration()
    }

    @Provides @Singleton
    fun provideApiServiceProvider(apiConfigurationFactory: ApiConfigurationFactory<Retrofit>): ApiServiceProvider {
        return RetrofitApiServiceProvider(apiConfigurationFactory)
    }

    @Provides @Singleton
    fun provideRetrofitConfiguration(): InstagramRetrofitConfiguration {
        return InstagramRetrofitConfiguration()
    }
}
