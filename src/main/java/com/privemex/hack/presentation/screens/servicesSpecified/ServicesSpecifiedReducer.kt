/*
 * Builds each new screen state by copying the old state and changing only the fields that the
 * action carries, then tags the result with the StateTypes that tells the fragment which part to
 * repaint.
 */
package com.privemex.hack.presentation.screens.servicesSpecified

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class ServicesSpecifiedReducer: Reducer<ServicesSpecifiedState> {

    override fun reduce(oldState: ServicesSpecifiedState, action: Action): ServicesSpecifiedState {
        // Fields an action does not carry keep their old values. For example, Loading(true)
        // applied to a state whose name is "A" keeps "A" and sets loading to true and the type to
        // LOADING. Unknown actions return the same state instance.
        return when (action) {
            is ServicesSpecifiedActions.Loading -> oldState.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
            is ServicesSpecifiedActions.Error -> oldState.copy(error = action.error, stateTypes = StateTypes.ERROR)
            is ServicesSpecifiedActions.Fetched -> oldState.copy(
                name = action.name,
                dateOfIssue = action.dateOfIssue,
                numberOfPerson = action.number,
                voucherId = action.voucher,
                human = action.human,
                stateTypes = StateTypes.MODIFY
            )
            else -> oldState
        }
    }
}
