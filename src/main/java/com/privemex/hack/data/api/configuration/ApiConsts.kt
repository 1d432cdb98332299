/*
 * Mutable network timeouts in seconds, read each time an HTTP client is built.
 */
package com.privemex.hack.data.api.configuration

object ApiConsts {
    var READ_TIMEOUT: Long = 40
    var CONNECT_TIMEOUT = 50
    var WRITE_TIMEOUT: Long = 40
}
