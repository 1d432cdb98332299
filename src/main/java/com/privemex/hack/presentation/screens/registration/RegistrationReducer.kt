/*
 * Builds each new UserState from the previous one and a registration action using copy, so fields
 * not named stay unchanged. Every recognised action except NextButtonClicked resets stateTypes to
 * IDLE, so NEXT_SCREEN lasts only until the next action. Unknown actions return the old state
 * unchanged.
 */
package com.privemex.hack.presentation.screens.registration

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class RegistrationReducer : Reducer<UserState> {

    override fun reduce(oldState: UserState, action: Action): UserState {
        return when (action) {
            is RegistrationActions.Loading -> {
                oldState.copy(loading = action.loading, stateTypes = StateTypes.IDLE)
            }
            is RegistrationActions.Error -> {
                oldState.copy(error = action.error, stateTypes = StateTypes.IDLE)
            }
            is RegistrationActions.UserNameChanged -> {
                oldState.copy(userName = action.username, stateTypes = StateTypes.IDLE)
            }
            is RegistrationActions.SurnameChanged -> {
                oldState.copy(surname = action.surname, stateTypes = StateTypes.IDLE)
            }
            is RegistrationActions.NextButtonClicked -> {
                // Example: an IDLE state plus NextButtonClicked gives NEXT_SCREEN with the names
                // kept. A following SurnameChanged("a") gives IDLE with surname "a".
                oldState.copy(stateTypes = StateTypes.NEXT_SCREEN)
            }
            else -> {
                oldState
            }
        }
    }
}
