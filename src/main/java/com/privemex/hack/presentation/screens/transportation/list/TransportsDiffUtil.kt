/*
 * Compares the old and new transport view model lists for DiffUtil. Two rows count as the same
 * transport when their service names match, and as unchanged when their wrapped items are equal.
 */
package com.privemex.hack.presentation.screens.transportation.list

import android.support.v7.util.DiffUtil

class TransportsDiffUtil(
    private val oldItems: ArrayList<TransportsViewModel>,
    private val newItems: ArrayList<TransportsViewModel>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Different transports that share a service name are treated as one row.
        return oldItems[oldItemPosition].item.serviceName == newItems[newItemPosition].item.serviceName
    }

    /**
     * Transportation is a data class, so a matched row whose other fields differ is bound again.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].item == newItems[newItemPosition].item
    }
}
