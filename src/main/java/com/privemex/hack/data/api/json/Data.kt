package com.privemex.hack.data.api.json

/**
 * Login token and role
 */
data class Data(
    val token: String,
    val role: Int
)
