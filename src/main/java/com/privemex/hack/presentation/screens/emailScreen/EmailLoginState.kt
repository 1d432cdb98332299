/*
 * Holds the immutable email-login screen state that the reducer copies on each action, together
 * with its starting value.
 */
package com.privemex.hack.presentation.screens.emailScreen

import com.privemex.hack.common.redux.ReduxState
import com.privemex.hack.domain.models.AuthModel

data class EmailLoginState(
    val email: String,
    val authModel: AuthModel?,
    val error: Throwable?,
    val loading: Boolean,
    val stateTypes: StateTypes,
    val isSocialNetworkRegistration: Boolean
):ReduxState

/**
 * Starting state: empty email, no auth data, no error, not loading, IDLE, and no social-network
 * registration.
 */
val defaultState =
    EmailLoginState(email = "",authModel = null,error = null, loading = false, stateTypes = StateTypes.IDLE,isSocialNetworkRegistration = false)
