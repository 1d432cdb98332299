/*
 * Holds serializable sign-in data with only id required; nullableAuthModel is one shared instance
 * built from an empty id.
 */
package com.privemex.hack.domain.models

import java.io.Serializable

data class AuthModel(
    val id: String,
    val username: String = "",
    val surname: String = "",
    val email: String = "",
    val photo: String = "",

    val accessToken: String = "",
    val loginType: AuthType = AuthType.MANUAL
) : Serializable

val nullableAuthModel: AuthModel = AuthModel("")
