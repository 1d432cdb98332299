package com.privemex.hack.common.redux

import io.reactivex.disposables.CompositeDisposable

/**
 * Binds a view to its store: subscribe wires the view's intents to actions and the store's states
 * to onNext; unSubscribe drops those bindings, while the store keeps its state.
 */
abstract class ReduxDispatcher<S : ReduxState, V : ReduxView<S>>(state: S, reducer: Reducer<S>) {

    val store = Store(state, reducer)

    /**
     * A disposed CompositeDisposable drops anything added later, so subscribe must put a new one
     * here first.
     */
    protected var subscriptions = CompositeDisposable()

    val state: S
        get() = store.currentState()

    /**
     * Reduces on the caller's thread; only subscribers move states elsewhere.
     */
    fun action(action: Action) = store.dispatch(action)

    abstract fun subscribe(view: V, onNext: (S) -> Unit)

    fun unSubscribe() {
        subscriptions.dispose()
    }
}
