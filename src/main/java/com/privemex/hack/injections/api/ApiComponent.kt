/*
 * Dagger subcomponent that fills the injected members of the request interceptor and the Retrofit
 * service provider, using bindings from its parent graph.
 */
package com.privemex.hack.injections.api

import com.privemex.hack.data.api.configuration.RequestInterceptor
import com.privemex.hack.data.api.providers.RetrofitApiServiceProvider

import dagger.Subcomponent

@Subcomponent
@DataScope
interface ApiComponent {

    fun inject(requestInterceptor: RequestInterceptor)

    fun inject(providerImpl: RetrofitApiServiceProvider)

}
