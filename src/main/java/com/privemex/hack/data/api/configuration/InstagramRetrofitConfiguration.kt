/*
 * Points the shared Retrofit setup at the Instagram API base URL.
 */
package com.privemex.hack.data.api.configuration

class InstagramRetrofitConfiguration : RetrofitConfigurationFactory() {
    override fun baseEndpoint(): String = "https://api.instagram.com/"
}
