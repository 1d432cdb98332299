package com.privemex.hack.data.api.configuration

/**
 * Any qr.api.url override must also end in a slash for Retrofit.
 */
class QRRetrofitConfiguration : RetrofitConfigurationFactory() {
    /**
     * The server's address comes from the JVM system property qr.api.url, when it is set.
     */
    override fun baseEndpoint(): String = System.getProperty("qr.api.url", "http://203.0.113.10:8989/")
}
