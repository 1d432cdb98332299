/*
 * Supplies Retrofit implementations of the three service interfaces, all from one Retrofit
 * instance that the configuration factory builds when the provider is constructed.
 */
package com.privemex.hack.data.api.providers

import com.privemex.hack.data.api.configuration.ApiConfigurationFactory
import com.privemex.hack.data.api.services.ApiService
import com.privemex.hack.data.api.services.CommentsApiService
import com.privemex.hack.data.api.services.InstagramApiService

import retrofit2.Retrofit

class RetrofitApiServiceProvider(apiConfigurationFactory: ApiConfigurationFactory<Retrofit>) : ApiServiceProvider {

    protected val retrofit: Retrofit

    /**
     * The factory runs only once per provider, and every service below shares its base URL and
     * converters.
     */
    init {
        retrofit = apiConfigurationFactory.createConfiguration()
    }


    /**
     * Each call makes Retrofit build a new proxy, so callers can keep the returned service instead
     * of asking for it again.
     */
    override fun apiService(): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    override fun instagramApiService(): InstagramApiService {
        return retrofit.create(InstagramApiService::class.java)
    }

    override fun commentsService(): CommentsApiService {
        return retrofit.create(CommentsApiService::class.java)
    }


}
