/*
 * Replaces the excursions list contents and animates only the rows ExcursionsDiffUtil reports as
 * changed.
 */
package com.privemex.hack.presentation.screens.excursions.list

import android.support.v7.util.DiffUtil

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class ExcursionsAdapter(holderFactory: BaseViewHoldersFactory) : SMAdapter(holderFactory) {
    fun updateItems(newItems: ArrayList<ExcursionsViewModel>) {
        // map copies the old items into a new list, so clear below does not empty the list the
        // diff compares against.
        val diffResult = DiffUtil.calculateDiff(ExcursionsDiffUtil(
                items.map { it as ExcursionsViewModel } as ArrayList<ExcursionsViewModel>, newItems))
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }
}
