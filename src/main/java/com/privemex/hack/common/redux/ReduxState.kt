package com.privemex.hack.common.redux

/**
 * Marker of a screen's immutable state.
 */
interface ReduxState
