/*
 * Turns each extra-services action into a new state. It copies the old state, sets the field the
 * action carries, and sets the stateTypes tag that tells the fragment which part to redraw.
 */
package com.privemex.hack.presentation.screens.extraServices

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class ExtraServicesReducer : Reducer<ExtraServicesState> {
    override fun reduce(
        oldState: ExtraServicesState,
        action : Action
    ): ExtraServicesState {
        // The other fields are kept, so an Error that follows Fetched leaves the fetched list in
        // place. Unknown actions return oldState unchanged.
        return when (action) {
            is ExtraServicesActions.Loading -> oldState.copy(
                loading = action.loading,
                stateTypes = StateTypes.LOADING
            )

            is ExtraServicesActions.Error -> oldState.copy(
                error = action.error,
                stateTypes = StateTypes.ERROR
            )

            is ExtraServicesActions.Fetched -> oldState.copy(
                viewModels = action.viewModels,
                stateTypes = StateTypes.MODIFY
            )

            else -> oldState
        }
    }

}
