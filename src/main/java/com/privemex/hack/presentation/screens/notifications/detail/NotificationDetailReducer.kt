/*
 * Builds the next detail state by copying the old one. Loading and Error set their own field and
 * stateTypes; any other action returns the old state unchanged.
 */
package com.privemex.hack.presentation.screens.notifications.detail

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class NotificationDetailReducer : Reducer<NotificationDetailState> {
    override fun reduce(oldState: NotificationDetailState, action: Action): NotificationDetailState {

        // Loading leaves error as it is, and Error leaves loading as it is.
        return when (action) {
            is NotificationDetailActions.Loading -> oldState.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
            is NotificationDetailActions.Error -> oldState.copy(error = action.error, stateTypes = StateTypes.ERROR)
            else -> oldState
        }
    }
}
