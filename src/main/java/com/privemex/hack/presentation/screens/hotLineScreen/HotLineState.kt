/*
 * Immutable screen snapshot; defaultState starts with an empty list, no error, not loading and
 * IDLE.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import com.privemex.hack.common.redux.ReduxState

data class HotLineState(
  val hotLines: ArrayList<HotLineViewModel>,
  val error: Throwable?,
  val loading: Boolean,
  val stateTypes: StateTypes
) : ReduxState

val defaultState = HotLineState(
    arrayListOf(),
    null,
    false,
    StateTypes.IDLE
)
