/*
 * Builds each new transport state by copying the old one, changing only the field the action
 * carries and setting stateTypes so the fragment renders that field. Any other action returns the
 * old state unchanged.
 */
package com.privemex.hack.presentation.screens.transportation.list

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class TransportsReducer : Reducer<TransportsState> {
    override fun reduce(oldState: TransportsState, action: Action): TransportsState {
        var newState = oldState
        if(action is TransportsActions.Loading) {
            newState = oldState.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
        } else if (action is TransportsActions.Error) {
            newState = oldState.copy(error = action.error, stateTypes = StateTypes.ERROR)
        } else if (action is TransportsActions.Fetched) {
            newState = oldState.copy(viewModels = action.viewModels, stateTypes = StateTypes.MODIFY)
        }
        return newState
    }
}
