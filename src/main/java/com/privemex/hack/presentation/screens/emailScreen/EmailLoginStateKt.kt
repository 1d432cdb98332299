@file:JvmName("EmailLoginStateKt")

package com.privemex.hack.presentation.screens.emailScreen

/**
 * Starting state: empty email, no auth data or error, not loading, IDLE.
 */
val defaultState =
    EmailLoginState(email = "",authModel = null,error = null, loading = false, stateTypes = StateTypes.IDLE,isSocialNetworkRegistration = false)
