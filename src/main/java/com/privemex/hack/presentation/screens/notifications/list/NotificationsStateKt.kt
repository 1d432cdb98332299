@file:JvmName("NotificationsStateKt")

package com.privemex.hack.presentation.screens.notifications.list

/**
 * Start state: empty list, no error, not loading, IDLE and type 0.
 */
val defaultState = NotificationsState(ArrayList(), null, false, StateTypes.IDLE, 0)
