package com.privemex.hack.presentation.screens.notifications.common

import com.privemex.hack.common.redux.ReduxState

/**
 * Initial state: empty items, no error, not loading, and NOTHING so the view renders nothing at
 * first.
 */
val defaultState = CommonNotificationsState(arrayListOf(), null, false, StateTypes.NOTHING)

data class CommonNotificationsState(
        val items: ArrayList<CommonNotificationsViewModel>,
        val error: Throwable?,
        val loading: Boolean,
        val stateTypes: StateTypes
) : ReduxState
