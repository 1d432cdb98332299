/*
 * Defines the actions NotificationsDispatcher dispatches for a loaded list, an error, the loading
 * flag and the received notification type.
 */
package com.privemex.hack.presentation.screens.notifications.list

import com.privemex.hack.common.redux.Action

sealed class NotificationsActions : Action {
    class NotificationsLoaded(val notifications: ArrayList<NotificationsViewModel>) : NotificationsActions()
    class Error(val error: Throwable?) : NotificationsActions()
    class Loading(val loading: Boolean) : NotificationsActions()
    class TypeReceived(val type: Int) : NotificationsActions()
}
