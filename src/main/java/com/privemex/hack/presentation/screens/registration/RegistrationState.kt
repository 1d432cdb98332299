/*
 * Starting state: empty names, no error, not loading, and IDLE.
 */
package com.privemex.hack.presentation.screens.registration

val defaultState = UserState("", "", null, false, StateTypes.IDLE)
