/*
 * Creates notification row holders that all share the one click subject passed in, and uses the
 * row layout resource id as the view type. type returns that id for every item, so holder accepts
 * only that id and throws RuntimeException for any other.
 */
package com.privemex.hack.presentation.screens.notifications.list

import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.domain.models.NotificationItem
import io.reactivex.subjects.PublishSubject

class NotificationsViewHolderFactory(
    private val itemClickIntent: PublishSubject<NotificationItem>
) : BaseViewHoldersFactory {

    override fun holder(type: Int, view: View): BaseViewHolder<*> {
        return when (type) {
            R.layout.notification_item_layout -> NotificationsViewHolder(itemClickIntent, view)
            else -> throw RuntimeException("Unknown ViewHolder type")
        }
    }

    fun type(item: NotificationItem): Int {
        return R.layout.notification_item_layout
    }
}
