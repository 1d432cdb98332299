/*
 * Reduces flights actions into a new state by copying the previous one and changing only the field
 * that the action carries, plus stateTypes, which tells the fragment which part to redraw.
 */
package com.privemex.hack.presentation.screens.flight

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class FlightsReducer : Reducer<FlightsState> {

    override fun reduce(oldState: FlightsState, action: Action): FlightsState {
        var newState = oldState
        // An action of any other type matches no branch, and the old state is returned unchanged.
        when (action) {
            is FlightsActions.Loading -> newState = newState.copy(
                    loading = action.loading,
                    stateTypes = StateTypes.LOADING
            )
            is FlightsActions.Error -> newState = newState.copy(
                    error = action.error,
                    stateTypes = StateTypes.ERROR
            )
            is FlightsActions.Fetched -> {
                // Fetched keeps the earlier loading and error values; e.g. after Loading(true)
                // then Fetched, loading stays true, but stateTypes is MODIFY, so only the list is
                // redrawn.
                newState = newState.copy(
                        stateTypes = StateTypes.MODIFY,
                        flights = action.items
                )
            }
        }
        return newState
    }
}
