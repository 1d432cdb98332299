/*
 * Drives the hot line screen through a Redux store that starts at defaultState and is reduced by
 * HotLineReducer. On subscribe it forwards each store state to the view on the main thread. It
 * then dispatches a fixed, two-entry list of hot lines wrapped as view models.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.domain.models.HotLine

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class HotLineDispatcher : ReduxDispatcher<HotLineState, HotLineView>(defaultState, HotLineReducer()) {

    private val hotLines = arrayListOf(HotLine(1, "Чат с горячей линией", true),
            HotLine(2, "Чат с гидом", false))

    override fun subscribe(view: HotLineView, onNext: (HotLineState) -> Unit) {
        // A new container on each subscribe holds only this view's subscription.
        subscriptions = CompositeDisposable()
        subscriptions.add(store
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onNext(it) })

        // Dispatched after the subscription exists, so the view receives the state this action
        // produces.
        action(HotLineActions.HotLinesFetched(ArrayList(hotLines.map { HotLineViewModel(it) })))
    }
}
