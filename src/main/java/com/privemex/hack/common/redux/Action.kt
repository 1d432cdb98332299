package com.privemex.hack.common.redux

/**
 * Something that happened on a screen; a Reducer turns it into a new state.
 */
interface Action
