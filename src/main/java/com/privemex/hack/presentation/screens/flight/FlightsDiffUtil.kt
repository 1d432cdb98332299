/*
 * Tells DiffUtil how two lists of flight rows relate: rows with equal flight names count as the
 * same flight, and equal Flight values count as unchanged content.
 */
package com.privemex.hack.presentation.screens.flight

import android.support.v7.util.DiffUtil

class FlightsDiffUtil(private val oldItems: ArrayList<FlightsViewModel>,
                      private val newItems: ArrayList<FlightsViewModel>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            (oldItems[oldItemPosition].item.flightName == newItems[newItemPosition].item.flightName)


    /**
     * Reached only for pairs already matched by name, so a flight whose other fields changed gets
     * a rebind rather than a remove and insert.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].item == newItems[newItemPosition].item

}
