/*
 * Replaces the adapter's items with a new notification list and lets DiffUtil send only the
 * changed rows to the adapter.
 */
package com.privemex.hack.presentation.screens.notifications.list

import android.support.v7.util.DiffUtil
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class NotificationsAdapter(holderFactory: BaseViewHoldersFactory) : SMAdapter(holderFactory) {

    fun updateItems(newItems: ArrayList<NotificationsViewModel>) {
        // Casts every current item, so the list must hold only NotificationsViewModel entries.
        val oldItems = items.map { it as NotificationsViewModel }
        // The diff is computed before the items are replaced, since it needs the old list.
        val diffUtilResult = DiffUtil.calculateDiff(NotificationsDiffUtil(ArrayList(oldItems), newItems))
        items.clear()
        items.addAll(newItems)
        diffUtilResult.dispatchUpdatesTo(this)
    }

}
