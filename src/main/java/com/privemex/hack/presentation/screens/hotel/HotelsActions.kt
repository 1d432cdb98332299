/*
 * Messages sent into the hotels store: one carries a possibly null error, one a loading flag, and
 * one a fetched list of hotel rows.
 */
package com.privemex.hack.presentation.screens.hotel

import com.privemex.hack.common.redux.Action
import com.privemex.hack.presentation.screens.hotel.list.HotelViewModel

sealed class HotelsActions : Action {
    data class Error(val error: Throwable?) : HotelsActions()
    data class Loading(val loading: Boolean) : HotelsActions()
    data class Fetched(val items: ArrayList<HotelViewModel>) : HotelsActions()
}
