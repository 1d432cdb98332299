/*
 * Computes the name-entry screen's next state from the old state and an action by copying it. Each
 * handled action sets one field and the stateTypes tag.
 */
package com.privemex.hack.presentation.screens.nameScreen

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class NameLoginReducer : Reducer<NameLoginState> {

    override fun reduce(oldState: NameLoginState, action: Action): NameLoginState {
        // Starts as the old state, so any action outside the handled cases returns the old state
        // unchanged.
        var newState: NameLoginState = oldState
        when (action) {
            is NameLoginActions.Loading -> {
                newState = newState.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
            }
            is NameLoginActions.Error -> {
                newState = newState.copy(error = action.error, stateTypes = StateTypes.ERROR)
            }
            is NameLoginActions.NameChanged -> {
                // Editing either field resets the tag to IDLE, which replaces an earlier ERROR or
                // DATA_SAVED tag.
                newState = newState.copy(name = action.name, stateTypes = StateTypes.IDLE)
            }
            is NameLoginActions.SurnameChanged -> {
                newState = newState.copy(surname = action.surname, stateTypes = StateTypes.IDLE)
            }
            is NameLoginActions.NameSaved -> {
                newState = newState.copy(stateTypes = StateTypes.DATA_SAVED)
            }
        }
        return newState
    }

}
