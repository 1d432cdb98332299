/*
 * Holds the immutable state of the services-specified screen as a ReduxState, and defaultState
 * gives its starting value: no error, not loading, IDLE, empty strings and zero persons.
 */
package com.privemex.hack.presentation.screens.servicesSpecified

import com.privemex.hack.common.redux.ReduxState

data class ServicesSpecifiedState(
    val error: Throwable?,
    val loading: Boolean,
    val stateTypes: StateTypes,
    val voucherId: String,
    val name: String,
    val dateOfIssue: String,
    val numberOfPerson: Int,
    val human: String
) : ReduxState

val defaultState: ServicesSpecifiedState = ServicesSpecifiedState(
    error = null,
    loading = false,
    stateTypes = StateTypes.IDLE,
    voucherId = "",
    name = "",
    dateOfIssue = "",
    numberOfPerson = 0,
    human = ""
)
