/*
 * Maps each action to a copy of the old state and sets stateTypes, so the fragment knows which
 * field to render. Fields the action does not touch are kept; for example, after Error the old
 * items remain. An unrecognised action returns the old state unchanged.
 */
package com.privemex.hack.presentation.screens.notifications.common

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class CommonNotificationsReducer : Reducer<CommonNotificationsState> {
    override fun reduce(oldState: CommonNotificationsState, action: Action): CommonNotificationsState {
        var newState = oldState

        when (action) {
            is CommonNotificationsActions.Loading -> {
                newState = oldState.copy(
                        loading = action.loading,
                        stateTypes = StateTypes.LOADING
                )
            }

            is CommonNotificationsActions.Error -> {
                newState = oldState.copy(
                        error = action.error,
                        stateTypes = StateTypes.ERROR
                )
            }

            is CommonNotificationsActions.ItemsFetched -> {
                newState = oldState.copy(
                        items = action.items,
                        stateTypes = StateTypes.MODIFY
                )
            }
        }

        return newState

    }
}
