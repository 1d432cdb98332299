/*
 * Holds what the hotels screen renders: an error or null, a loading flag, an update kind and hotel
 * rows.
 */
package com.privemex.hack.presentation.screens.hotel

import com.privemex.hack.common.redux.ReduxState
import com.privemex.hack.presentation.screens.hotel.list.HotelViewModel

data class HotelState(
        val error: Throwable?,
        val loading: Boolean,
        val stateTypes: StateTypes,
        val hotels: ArrayList<HotelViewModel>
) : ReduxState
