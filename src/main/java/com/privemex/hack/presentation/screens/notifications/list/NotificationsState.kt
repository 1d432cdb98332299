package com.privemex.hack.presentation.screens.notifications.list

import com.privemex.hack.common.redux.ReduxState

/**
 * Type 0 means no category has been received yet.
 */
data class NotificationsState constructor(
  val notifications: ArrayList<NotificationsViewModel>,
  val error: Throwable?,
  val loading: Boolean,
  val stateTypes: StateTypes,
  val type: Int
) : ReduxState
