/*
 * Immutable login screen state read by render, with defaultState as its starting value.
 */
package com.privemex.hack.presentation.screens.login

import com.privemex.hack.common.redux.ReduxState

data class LoginState(
    val phone: String,
    val loading: Boolean,
    val logged: Boolean,
    val error: Throwable?
) : ReduxState

val defaultState = LoginState(
    phone = "",
    loading = false,
    logged = false,
    error = null
)
