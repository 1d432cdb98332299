/*
 * Store.dispatch passes the current state and the action; the result replaces the state.
 */
package com.privemex.hack.common.redux

interface Reducer<S : ReduxState> {
    fun reduce(oldState: S, action: Action): S
}
