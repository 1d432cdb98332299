/*
 * Holds everything the personal info screen shows, plus stateTypes, which names what the last
 * action changed; the default is empty, not activated, error-free, not loading and IDLE.
 */
package com.privemex.hack.presentation.screens.personalInfo

import com.privemex.hack.common.redux.ReduxState

data class PersonalInfoState(
        val email: String,
        val phone: String,
        val isActivated: Boolean,
        val error: Throwable?,
        val loading: Boolean,
        val stateTypes: StateTypes
): ReduxState

private val defaultState = PersonalInfoState("", "", false, null, false, StateTypes.IDLE)

fun getDefaultState() = defaultState
