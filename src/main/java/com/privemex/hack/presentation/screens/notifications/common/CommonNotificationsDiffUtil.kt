package com.privemex.hack.presentation.screens.notifications.common

import android.support.v7.util.DiffUtil

class CommonNotificationsDiffUtil(
    private val oldItems: ArrayList<CommonNotificationsViewModel>,
    private val newItems: ArrayList<CommonNotificationsViewModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size


    /**
     * Items are matched by the id of their notification.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].item.id == newItems[newItemPosition].item.id
    }

    /**
     * CommonNotification is a data class, so a changed title, read flag or date with the same id
     * is reported as a change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].item == newItems[newItemPosition].item
    }
}
