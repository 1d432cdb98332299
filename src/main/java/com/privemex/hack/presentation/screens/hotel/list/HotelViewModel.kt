/*
 * A list item for one hotel. type casts the factory to HotelsViewHolderFactory, so any other
 * factory throws ClassCastException.
 */
package com.privemex.hack.presentation.screens.hotel.list

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.data.entities.HotelResort
import java.io.Serializable

class HotelViewModel(val item: HotelResort) : BaseViewModel(), Serializable {

    override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int =
            (viewHoldersFactory as HotelsViewHolderFactory).type(item)
}
