/*
 * Turns each screen action into a new state by copying the old one with that action's field and
 * the matching stateTypes; any other action returns the old state unchanged. Fields not named
 * carry over, e.g. Fetched keeps loading as the last Loading set it.
 */
package com.privemex.hack.presentation.screens.excursions.list

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class ExcursionsReducer : Reducer<ExcursionsState> {
    override fun reduce(oldState: ExcursionsState, action: Action): ExcursionsState {
        var newState = oldState

        when(action) {
            is ExcursionsActions.Loading -> {
                newState = newState.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
            }
            is ExcursionsActions.Error -> {
                newState = newState.copy(error = action.error, stateTypes = StateTypes.ERROR)
            }
            is ExcursionsActions.Fetched -> {
                newState = newState.copy(viewModels = action.viewModels, stateTypes = StateTypes.MODIFY)
            }
        }

        return newState
    }
}
