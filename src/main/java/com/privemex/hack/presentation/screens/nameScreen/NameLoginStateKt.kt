@file:JvmName("NameLoginStateKt")

package com.privemex.hack.presentation.screens.nameScreen

/**
 * Starting state: empty fields, no error, not loading, IDLE.
 */
val defaultState = NameLoginState(
    name = "",
    surname = "",
    error = null,
    loading = false,
    stateTypes = StateTypes.IDLE
)
