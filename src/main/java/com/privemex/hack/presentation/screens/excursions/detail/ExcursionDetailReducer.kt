/*
 * Turns each detail action into a copy of the old state, changing the field the action carries and
 * setting stateTypes to say which part changed. The fragment then redraws only that part. Actions
 * not listed return the old state unchanged, and earlier fields such as comments survive later
 * loading or error actions.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class ExcursionDetailReducer : Reducer<ExcursionDetailState> {
    override fun reduce(oldState: ExcursionDetailState, action: Action): ExcursionDetailState {
        var newState = oldState
        when (action) {
            is ExcursionDetailActions.Loading -> newState = newState.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
            is ExcursionDetailActions.Error -> newState = newState.copy(error = action.error, stateTypes = StateTypes.ERROR)
            is ExcursionDetailActions.ExcursionReceived -> newState = newState.copy(excursion = action.excursion, stateTypes = StateTypes.IDLE)
            is ExcursionDetailActions.CommentsLoaded -> newState = newState.copy(comments = action.comments, stateTypes = StateTypes.MODIFY)
        }

        return newState
    }
}
