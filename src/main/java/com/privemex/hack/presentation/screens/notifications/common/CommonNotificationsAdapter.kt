/*
 * Replaces the adapter's items and notifies only the differences. updateItems snapshots the
 * current items, diffs them against the new list, and then swaps the contents in.
 */
package com.privemex.hack.presentation.screens.notifications.common

import android.support.v7.util.DiffUtil
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class CommonNotificationsAdapter(holderFactory: BaseViewHoldersFactory) : SMAdapter(holderFactory) {
    fun updateItems(newItems: ArrayList<CommonNotificationsViewModel>) {
        val oldItems: List<CommonNotificationsViewModel> = getItems().map { it as CommonNotificationsViewModel }
        val diffResult = DiffUtil.calculateDiff(CommonNotificationsDiffUtil(ArrayList(oldItems), newItems))
        getItems().clear()
        getItems().addAll(newItems)
        // Runs after the swap, so the notify calls find the new items at the positions they
        // report.
        diffResult.dispatchUpdatesTo(this)
    }

}
