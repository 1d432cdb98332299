/*
 * Folds notification actions into NotificationsState by copying the old state with only the
 * matching fields changed. Actions it does not recognise return the old state object unchanged.
 */
package com.privemex.hack.presentation.screens.notifications.list

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class NotificationsReducer : Reducer<NotificationsState> {

  override fun reduce(oldState: NotificationsState, action: Action): NotificationsState =
    when (action) {
      is NotificationsActions.NotificationsLoaded -> oldState.copy(
        notifications = action.notifications
      )
      is NotificationsActions.Loading -> oldState.copy(loading = action.loading)
      is NotificationsActions.Error -> oldState.copy(error = action.error)
      is NotificationsActions.TypeReceived -> oldState.copy(type = action.type, stateTypes = StateTypes.IDLE)
      else -> oldState
    }
}
