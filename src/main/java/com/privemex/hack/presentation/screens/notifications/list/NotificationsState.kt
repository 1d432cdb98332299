/*
 * Immutable state rendered by the notifications list: the items, an error, a loading flag, a
 * status and the notification type.
 */
package com.privemex.hack.presentation.screens.notifications.list

import com.privemex.hack.common.redux.ReduxState

data class NotificationsState(
  val notifications: ArrayList<NotificationsViewModel>,
  val error: Throwable?,
  val loading: Boolean,
  val stateTypes: StateTypes,
  val type: Int
) : ReduxState

val defaultState = NotificationsState(ArrayList(), null, false, StateTypes.IDLE, 0)
