/*
 * Swaps in a new list of transport view models and notifies only the rows that changed.
 */
package com.privemex.hack.presentation.screens.transportation.list

import android.support.v7.util.DiffUtil
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class TransportsAdapter(holderFactory: BaseViewHoldersFactory): SMAdapter(holderFactory) {

    fun updateItems(newItems: ArrayList<TransportsViewModel>) {
        // map builds a separate list, so clearing getItems() below leaves the diff's old list
        // intact.
        val oldItems = getItems().map { it as TransportsViewModel }

        val diffUtil = TransportsDiffUtil(oldItems as ArrayList<TransportsViewModel>, newItems)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        getItems().clear()
        getItems().addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }
}
