package com.privemex.hack.data.api.json

/**
 * Dummy response for api method
 */
class DummyResponse(
    var success: Boolean = false,
    var error: String? = null,
    var email: String? = null,
    var message: String = ""
);
