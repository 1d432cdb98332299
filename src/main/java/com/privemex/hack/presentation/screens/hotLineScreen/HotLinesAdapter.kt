/*
 * Replaces the adapter's items with granular change notifications. The diff is computed against
 * the current list before it is cleared and is dispatched only after the new items are in place.
 * The adapter therefore already holds the new contents when the diff is dispatched.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import android.support.v7.util.DiffUtil

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class HotLinesAdapter(holderFactory: BaseViewHoldersFactory) : SMAdapter(holderFactory) {

  fun updateItems(newItems: ArrayList<HotLineViewModel>) {

    val oldItems = items.map { it as HotLineViewModel } as ArrayList<HotLineViewModel>
    val diffResult = DiffUtil.calculateDiff(HotLinesDiffUtil(oldItems, newItems))

    items.clear()
    items.addAll(newItems)

    diffResult.dispatchUpdatesTo(this)
  }
}
