/*
 * Holds the immutable state of the extra-services screen and its starting value.
 */
package com.privemex.hack.presentation.screens.extraServices

import com.privemex.hack.common.redux.ReduxState

data class ExtraServicesState(
    val error: Throwable?,
    val loading: Boolean,
    val stateTypes: StateTypes,
    val viewModels: ArrayList<ExtraServicesViewModel>
) : ReduxState

/**
 * Starting state: no error, not loading, an empty list, and IDLE, so the fragment redraws nothing.
 */
val defaultState = ExtraServicesState(
    null,
    false,
    StateTypes.IDLE,
    ArrayList()
)
