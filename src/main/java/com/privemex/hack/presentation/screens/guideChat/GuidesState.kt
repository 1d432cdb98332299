/*
 * Models the guide chat screen state as an immutable Redux state: the guide items, the last error
 * (null when there is none), a loading flag and a StateTypes tag.
 */
package com.privemex.hack.presentation.screens.guideChat

import com.privemex.hack.common.redux.ReduxState

import java.util.ArrayList

data class GuidesState(val guides: ArrayList<GuideViewModel>,
                       val error: Throwable?,
                       val loading: Boolean,
                       val stateTypes: StateTypes) : ReduxState

/**
 * Starting value: no guides, no error, not loading, IDLE.
 */
val defaultState: GuidesState = GuidesState(arrayListOf(), null, false, StateTypes.IDLE)
