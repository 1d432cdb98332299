package com.privemex.hack.common.redux

/**
 * A screen that renders states of type S.
 */
interface ReduxView<S : ReduxState>
