/*
 * Starting HotelState: IDLE status, empty hotel list, null and false elsewhere.
 */
package com.privemex.hack.presentation.screens.hotel

val defaultState = HotelState(null, false, StateTypes.IDLE, ArrayList())
