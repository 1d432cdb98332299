/*
 * Screen status held in HotelState: defaultState starts at IDLE, and reducer actions set the
 * others.
 */
package com.privemex.hack.presentation.screens.hotel

enum class StateTypes {
    MODIFY,
    IDLE,
    LOADING,
    ERROR
}
