/*
 * Immutable state of the transport list screen. defaultState starts idle and not loading, with no
 * error and an empty list.
 */
package com.privemex.hack.presentation.screens.transportation.list

import com.privemex.hack.common.redux.ReduxState

data class TransportsState (
    val error : Throwable?,
    val loading : Boolean,
    val stateTypes: StateTypes,
    val viewModels: ArrayList<TransportsViewModel>
) : ReduxState

val defaultState = TransportsState(null, false, StateTypes.IDLE, ArrayList())
