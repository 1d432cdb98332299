/*
 * Interface for objects that build an API client configuration of a chosen type.
 */
package com.privemex.hack.data.api.configuration

interface ApiConfigurationFactory<out Configuration> {
    fun createConfiguration(): Configuration
}
