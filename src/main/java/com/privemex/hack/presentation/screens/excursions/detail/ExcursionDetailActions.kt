/*
 * Defines the actions the excursion detail screen can dispatch: failure, loading toggle, received
 * excursion, and loaded comment rows.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import com.privemex.hack.common.redux.Action
import com.privemex.hack.data.entities.Excursion

sealed class ExcursionDetailActions : Action {

    /**
     * The error may be null.
     */
    class Error(val error: Throwable?) : ExcursionDetailActions()
    class Loading(val loading: Boolean) : ExcursionDetailActions()
    class ExcursionReceived(val excursion: Excursion) : ExcursionDetailActions()
    /**
     * Carries ready-made row models rather than raw Comment entities.
     */
    class CommentsLoaded(val comments: List<CommentViewModel>) : ExcursionDetailActions()

}
