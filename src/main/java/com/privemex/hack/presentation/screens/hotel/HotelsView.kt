/*
 * A view that renders HotelState and pushes chosen HotelViewModel items to subscribers through a
 * PublishSubject.
 */
package com.privemex.hack.presentation.screens.hotel

import com.privemex.hack.common.redux.ReduxView
import com.privemex.hack.presentation.screens.hotel.list.HotelViewModel

import io.reactivex.subjects.PublishSubject

interface HotelsView : ReduxView<HotelState>  {

    val hotelItemClickIntent: PublishSubject<HotelViewModel>
}
