package com.privemex.hack.presentation.screens.notifications.common

/**
 * Start state: empty list, null and false for the other fields, and IDLE, so nothing shows as
 * loading or failed.
 */
val defaultState = CommonNotificationsState(mutableListOf(), null, false, StateTypes.IDLE)
