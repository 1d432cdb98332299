/*
 * Declares the excursion detail view as a ReduxView of ExcursionDetailState plus five
 * PublishSubject intents that carry user events out of the view.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import com.privemex.hack.common.redux.ReduxView
import com.privemex.hack.data.entities.Excursion

import io.reactivex.subjects.PublishSubject

interface ExcursionDetailView : ReduxView<ExcursionDetailState> {

    val excursionReceiveIntent: PublishSubject<Excursion>

    val commentClickIntent: PublishSubject<Long>

    val addCommentIntent: PublishSubject<String>

    /**
     * Pairs an Int with the comment text.
     */
    val updateCommentIntent: PublishSubject<Pair<Int, String>>

    val removeCommentIntent: PublishSubject<Int>

}
