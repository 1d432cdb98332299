/*
 * Every hotel maps to the hotel_item_layout row, and holder builds a HotelsViewHolder for that
 * layout, giving each holder the same click subject. Any other layout id makes holder throw
 * RuntimeException.
 */
package com.privemex.hack.presentation.screens.hotel.list

import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.data.entities.HotelResort
import io.reactivex.subjects.PublishSubject

class HotelsViewHolderFactory(private val itemClickIntent: PublishSubject<HotelViewModel>) : BaseViewHoldersFactory {

    override fun holder(type: Int, view: View): BaseViewHolder<*> {
        return when (type) {
            R.layout.hotel_item_layout -> HotelsViewHolder(itemClickIntent, view)
            else -> throw RuntimeException("Unknown ViewHolder type")
        }
    }

    fun type(item: HotelResort): Int = R.layout.hotel_item_layout
}
