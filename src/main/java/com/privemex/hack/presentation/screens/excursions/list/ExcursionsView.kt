/*
 * Extends the redux view with a stream of the excursion items the user clicked.
 */
package com.privemex.hack.presentation.screens.excursions.list

import com.privemex.hack.common.redux.ReduxView

import io.reactivex.subjects.PublishSubject

interface ExcursionsView : ReduxView<ExcursionsState> {
    val itemClickIntent: PublishSubject<ExcursionsViewModel>
}
