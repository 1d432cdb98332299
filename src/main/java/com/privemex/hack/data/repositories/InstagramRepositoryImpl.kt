/*
 * Exposes Instagram access-token exchange and user lookup through a RetrofitApiServiceProvider
 * built from an injected InstagramRetrofitConfiguration. The returned Observables set no
 * scheduler, so the subscriber decides where the requests run.
 */
package com.privemex.hack.data.repositories

import com.privemex.hack.QRApplication
import com.privemex.hack.data.api.configuration.InstagramRetrofitConfiguration
import com.privemex.hack.data.api.json.InstaUserJson
import com.privemex.hack.data.api.json.InstagramAccessTokenResponse
import com.privemex.hack.data.api.providers.RetrofitApiServiceProvider
import com.privemex.hack.domain.InstagramRepository
import io.reactivex.Observable
import javax.inject.Inject

class InstagramRepositoryImpl : InstagramRepository {

    @Inject
    lateinit var instagramRetrofitConfiguration: InstagramRetrofitConfiguration

    private val apiServiceProvider: RetrofitApiServiceProvider

    init {
        QRApplication.injections.applicationComponent.inject(this)
        // Must come after the inject call: the configuration field is lateinit and reading it
        // earlier would throw.
        apiServiceProvider = RetrofitApiServiceProvider(instagramRetrofitConfiguration)
    }

    override fun getAccessToken(params: Map<String, String>): Observable<InstagramAccessTokenResponse> {
        // The params map is handed to the service unchanged.
        return apiServiceProvider.instagramApiService().getAccessToken(params)
    }

    override fun fetchUser(token: String): Observable<InstaUserJson> {
        return apiServiceProvider.instagramApiService().fetchUser(token)
    }
}
