@file:JvmName("NotificationDetailStateKt")

package com.privemex.hack.presentation.screens.notifications.detail

/**
 * Starting state: no error, not loading, IDLE.
 */
val defaultState =
    NotificationDetailState(
        error = null,
        loading = false,
        stateTypes = StateTypes.IDLE
    )
