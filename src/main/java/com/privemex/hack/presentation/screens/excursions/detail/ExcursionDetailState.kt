/*
 * Holds the excursion detail screen's state: the excursion, its comment view models, the last
 * error, a loading flag and a StateTypes phase.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import com.privemex.hack.common.redux.ReduxState
import com.privemex.hack.data.entities.Excursion

data class ExcursionDetailState(val excursion: Excursion?,
                                val comments: List<CommentViewModel>,
                                val error: Throwable?,
                                val loading: Boolean,
                                val stateTypes: StateTypes) : ReduxState

/**
 * Starting state: nothing loaded, no comments, no error, IDLE.
 */
val defaultState = ExcursionDetailState(null, arrayListOf(), null, false, StateTypes.IDLE)
