package com.privemex.hack.domain.models

/**
 * Placeholder for "no user": an empty id with every other field at its default.
 */
val nullableAuthModel: AuthModel = AuthModel("")
