/*
 * Base class for building a Retrofit instance, with subclasses supplying the base URL. Each
 * createConfiguration call builds a fresh OkHttp client with logging, the shared request
 * interceptor and the ApiConsts timeouts. It then wraps that client with RxJava 2 call adapters
 * and Gson conversion.
 */
package com.privemex.hack.data.api.configuration

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class RetrofitConfigurationFactory : ApiConfigurationFactory<Retrofit> {
    /**
     * One interceptor per factory, shared by every client the factory builds; it is created along
     * with the factory, so injection must already be set up.
     */
    private val requestInterceptor = RequestInterceptor()
    override fun createConfiguration(): Retrofit = createComponent()

    private fun createComponent(): Retrofit {
        val client = createClient()
        // The interceptor keeps only the latest client and scans that client's dispatcher for
        // duplicates.
        requestInterceptor.setClient(client)
        return Retrofit.Builder()
            .baseUrl(baseEndpoint())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    abstract fun baseEndpoint(): String

    private fun createClient(): OkHttpClient {
        // Request and response lines only: headers and bodies carry tokens and personal data.
        val loggingInterceptor: Interceptor =
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(requestInterceptor)
            .connectTimeout(ApiConsts.CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(ApiConsts.READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(ApiConsts.WRITE_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
}
