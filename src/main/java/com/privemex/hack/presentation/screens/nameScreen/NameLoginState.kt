/*
 * Holds the name-entry screen's immutable state. defaultState starts with empty name and surname,
 * no error, not loading, and IDLE.
 */
package com.privemex.hack.presentation.screens.nameScreen

import com.privemex.hack.common.redux.ReduxState

data class NameLoginState(
    val name: String,
    val surname: String,
    val error: Throwable?,
    val loading: Boolean,
    val stateTypes: StateTypes
) : ReduxState

val defaultState = NameLoginState(
    name = "",
    surname = "",
    error = null,
    loading = false,
    stateTypes = StateTypes.IDLE
)
