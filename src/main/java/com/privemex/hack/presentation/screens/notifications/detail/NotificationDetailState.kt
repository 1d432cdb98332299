/*
 * Immutable state for the notification detail screen; defaultState starts idle, not loading, with
 * no error.
 */
package com.privemex.hack.presentation.screens.notifications.detail

import com.privemex.hack.common.redux.ReduxState

data class NotificationDetailState(
    val error: Throwable?,
    val loading: Boolean,
    val stateTypes: StateTypes) : ReduxState

val defaultState =
    NotificationDetailState(
        error = null,
        loading = false,
        stateTypes = StateTypes.IDLE
    )
