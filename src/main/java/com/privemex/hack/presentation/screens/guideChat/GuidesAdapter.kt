/*
 * Replaces the guide rows with a new list, diffing a copy of the old rows against it so
 * RecyclerView animates only the rows that changed.
 */
package com.privemex.hack.presentation.screens.guideChat

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class GuidesAdapter(holderFactory: BaseViewHoldersFactory) : SMAdapter(holderFactory) {
    fun updateItems(newItems: ArrayList<GuideViewModel>) {
        // Every item must be a GuideViewModel, or this cast throws.
        val oldItems = ArrayList<GuideViewModel>(items.map { it as GuideViewModel })
        val result = DiffUtil.calculateDiff(GuidesDiffUtil(oldItems, newItems))
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }
}
