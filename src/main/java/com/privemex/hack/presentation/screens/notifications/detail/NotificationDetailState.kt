package com.privemex.hack.presentation.screens.notifications.detail

import com.privemex.hack.common.redux.ReduxState

/**
 * Immutable; the reducer derives each new state with copy.
 */
data class NotificationDetailState(
    val error: Throwable?,
    val loading: Boolean,
    val stateTypes: StateTypes) : ReduxState
