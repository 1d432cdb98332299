/*
 * Redux view of the flights state that also emits the row the user taps.
 */
package com.privemex.hack.presentation.screens.flight

import com.privemex.hack.common.redux.ReduxView

import io.reactivex.subjects.PublishSubject

interface FlightsView : ReduxView<FlightsState> {
    val flightClickIntent: PublishSubject<FlightsViewModel>
}
