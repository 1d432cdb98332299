package com.privemex.hack.data.api.json

/**
 * Error object
 */
data class ErrorJson(
    val message: String
)
