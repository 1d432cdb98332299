/*
 * Immutable registration screen state, from which the reducer derives each new value with copy.
 */
package com.privemex.hack.presentation.screens.registration

import com.privemex.hack.common.redux.ReduxState

data class UserState(
    val userName: String,
    val surname: String,
    val error: Throwable?,
    val loading: Boolean,
    val stateTypes: StateTypes
) : ReduxState
