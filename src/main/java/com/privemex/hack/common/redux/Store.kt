package com.privemex.hack.common.redux

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the current state; every dispatched action is reduced into a new state, which is emitted
 * to the subscribers. Dispatching is synchronized, so actions may come from any thread.
 */
class Store<S : ReduxState>(initialState: S, private val reducer: Reducer<S>) {

    private val states = BehaviorSubject.createDefault(initialState)

    fun asObservable(): Observable<S> = states

    /**
     * Never null: the subject starts with initialState and is never completed here.
     */
    fun currentState(): S = states.value!!

    @Synchronized
    fun dispatch(action: Action) {
        // Read and emit share one lock, so two dispatches never reduce the same old state.
        states.onNext(reducer.reduce(currentState(), action))
    }
}
