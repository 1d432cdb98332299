/*
 * Screen state kinds stored in FlightsState; the default state is IDLE.
 */
package com.privemex.hack.presentation.screens.flight

enum class StateTypes {
    MODIFY,
    IDLE,
    LOADING,
    ERROR
}
