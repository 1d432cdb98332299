/*
 * Replaces the rows of the shared adapter with a new flights list and animates only the rows that
 * DiffUtil finds changed.
 */
package com.privemex.hack.presentation.screens.flight

import android.support.v7.util.DiffUtil

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class FlightsAdapter(holderFactory: BaseViewHoldersFactory) : SMAdapter(holderFactory) {

    @Suppress("UNCHECKED_CAST")
    fun updateItems(newItems: ArrayList<FlightsViewModel>) {
        // The old rows are copied before the clear below, because the diff must compare against
        // the previous contents; the cast expects every row to be a FlightsViewModel.
        val oldItems = ArrayList(this.items.map { it as FlightsViewModel })
        val diffCallback = FlightsDiffUtil(oldItems, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.items.clear()
        this.items.addAll(newItems)
        // The dispatch comes after the swap, so rows rebound by these notifications read the new
        // items.
        diffResult.dispatchUpdatesTo(this)
    }

}
