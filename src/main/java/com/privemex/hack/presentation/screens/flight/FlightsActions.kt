/*
 * Defines the actions the flights reducer handles: a loading flag, an optional error and a fetched
 * list of flight rows.
 */
package com.privemex.hack.presentation.screens.flight

import com.privemex.hack.common.redux.Action

sealed class FlightsActions : Action {
    class Loading(val loading: Boolean) : FlightsActions()

    class Error(val error: Throwable?) : FlightsActions()

    class Fetched(val items: ArrayList<FlightsViewModel>) : FlightsActions()
}
