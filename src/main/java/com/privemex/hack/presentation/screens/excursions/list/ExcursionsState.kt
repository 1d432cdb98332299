/*
 * Holds the excursion list screen's immutable state; stateTypes tells the fragment which single
 * field to render.
 */
package com.privemex.hack.presentation.screens.excursions.list

import com.privemex.hack.common.redux.ReduxState

import java.util.ArrayList

data class ExcursionsState (
    val error: Throwable?,
    val loading: Boolean,
    val stateTypes: StateTypes,
    val viewModels: ArrayList<ExcursionsViewModel>
) : ReduxState

/**
 * Starting state is IDLE, so render draws nothing until the first action arrives.
 */
val defaultState = ExcursionsState(
    error = null,
    loading = false,
    stateTypes = StateTypes.IDLE,
    viewModels = arrayListOf()
)
