/*
 * Compares old and new notification lists for DiffUtil: rows match by item id, and a matched row
 * counts as unchanged only if its status is also equal.
 */
package com.privemex.hack.presentation.screens.notifications.list

import android.support.v7.util.DiffUtil

class NotificationsDiffUtil(private val oldItems: ArrayList<NotificationsViewModel>,
                            private val newItems: ArrayList<NotificationsViewModel>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return this.oldItems.size
    }

    override fun getNewListSize(): Int {
        return this.newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return this.oldItems[oldItemPosition].item.id == this.newItems[newItemPosition].item.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Same id with a different status gives false, so that row is reported as changed and
        // rebound.
        return this.oldItems[oldItemPosition].item.id == this.newItems[newItemPosition].item.id
                && this.oldItems[oldItemPosition].item.status == this.newItems[newItemPosition].item.status
    }
}
