/*
 * Holds everything the profile screen renders as one Redux state. defaultState is the starting
 * value: no user or error, not loading, nothing fetched and stateTypes IDLE.
 */
package com.privemex.hack.presentation.screens.profile

import com.privemex.hack.common.redux.ReduxState
import com.privemex.hack.domain.models.UserModel
import com.privemex.hack.presentation.screens.profile.StateTypes.IDLE

data class ProfileState(
    val user: UserModel?,
    val notifications: ArrayList<EventsViewModel>,
    val error: Throwable?,
    val loading: Boolean,
    val voucherId: String,
    val numberOfPerson: Int,
    val countNotifications: Int,
    val stateTypes: StateTypes
) : ReduxState

val defaultState = ProfileState(
    user = null,
    error = null,
    loading = false,
    notifications = arrayListOf(),
    voucherId = "",
    numberOfPerson = 0,
    countNotifications = 0,
    stateTypes = IDLE
)
