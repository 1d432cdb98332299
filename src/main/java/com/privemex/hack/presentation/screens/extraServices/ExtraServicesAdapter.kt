/*
 * Replaces the adapter's rows and lets DiffUtil send per-row change notifications.
 */
package com.privemex.hack.presentation.screens.extraServices

import android.support.v7.util.DiffUtil
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class ExtraServicesAdapter(holderFactory: BaseViewHoldersFactory) : SMAdapter(holderFactory) {

    fun updateItems(newItems: ArrayList<ExtraServicesViewModel>) {
        // The old list is copied before clearing, because the diff must compare against the
        // previous contents. The cast assumes every row is an ExtraServicesViewModel.
        val oldItems = items.map { it as ExtraServicesViewModel } as ArrayList
        val result = DiffUtil.calculateDiff(ExtraServicesDiffUtil(oldItems, newItems))
        items.clear()
        items.addAll(newItems)
        // Updates are dispatched after items is replaced, so rebinding reads the new rows.
        result.dispatchUpdatesTo(this)
    }
}
