/*
 * Redux actions for the notification detail screen: a loading flag and an optional error.
 */
package com.privemex.hack.presentation.screens.notifications.detail

import com.privemex.hack.common.redux.Action

sealed class NotificationDetailActions : Action {
   data class Loading(val loading: Boolean) : NotificationDetailActions()
   data class Error(val error: Throwable?) : NotificationDetailActions()
}
