/*
 * Immutable Redux state of the flights screen, plus its starting value.
 */
package com.privemex.hack.presentation.screens.flight

import com.privemex.hack.common.redux.ReduxState

data class FlightsState(val error: Throwable?, val loading: Boolean, val stateTypes: StateTypes, val flights: ArrayList<FlightsViewModel>) : ReduxState

/**
 * Starts idle and not loading, with no error and an empty flight list.
 */
val defaultState = FlightsState(
    error = null,
    loading = false,
    stateTypes = StateTypes.IDLE,
    flights = arrayListOf()
)
