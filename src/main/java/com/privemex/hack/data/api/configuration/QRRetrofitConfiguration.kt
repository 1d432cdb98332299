package com.privemex.hack.data.api.configuration

class QRRetrofitConfiguration : RetrofitConfigurationFactory() {
    override fun baseEndpoint(): String = "http://203.0.113.10:8989/"
}
