/*
 * Creates flight row holders for a layout id and hands each the same click subject, so all rows
 * feed one stream.
 */
package com.privemex.hack.presentation.screens.flight

import android.view.View

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.data.entities.Flight

import io.reactivex.subjects.PublishSubject

class FlightsViewHolderFactory(private val itemClickIntent: PublishSubject<FlightsViewModel>) : BaseViewHoldersFactory {


    override fun holder(type: Int, view: View): BaseViewHolder<*> {
        return when (type) {
            R.layout.flight_item_layout -> FlightsViewHolder(itemClickIntent, view)
            else -> throw RuntimeException("Unknown ViewHolder type")
        }
    }

    /**
     * Every flight maps to the one row layout, so holder() accepts only that id and throws for any
     * other.
     */
    fun type(item: Flight): Int = R.layout.flight_item_layout
}
