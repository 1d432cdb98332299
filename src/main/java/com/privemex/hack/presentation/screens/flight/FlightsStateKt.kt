@file:JvmName("FlightsStateKt")

package com.privemex.hack.presentation.screens.flight

/**
 * Starting state: no error, not loading, IDLE, and an empty flight list.
 */
val defaultState = FlightsState(
    error = null,
    loading = false,
    stateTypes = StateTypes.IDLE,
    flights = arrayListOf()
)
