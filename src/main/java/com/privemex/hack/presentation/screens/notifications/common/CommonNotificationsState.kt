/*
 * Immutable screen state; defaultState starts with no items, no error, not loading, and IDLE,
 * which the fragment does not render.
 */
package com.privemex.hack.presentation.screens.notifications.common

import com.privemex.hack.common.redux.ReduxState

val defaultState = CommonNotificationsState(arrayListOf(), null, false, StateTypes.IDLE)

data class CommonNotificationsState(
        val items: ArrayList<CommonNotificationsViewModel>,
        val error: Throwable?,
        val loading: Boolean,
        val stateTypes: StateTypes
) : ReduxState
