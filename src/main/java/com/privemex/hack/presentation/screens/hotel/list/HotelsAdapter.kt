/*
 * updateItems swaps every row in SMAdapter's own list by copying the given items in, then redraws
 * the whole list.
 */
package com.privemex.hack.presentation.screens.hotel.list

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class HotelsAdapter(holderFactory: BaseViewHoldersFactory) : SMAdapter(holderFactory) {

    fun updateItems(newItems: ArrayList<HotelViewModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
