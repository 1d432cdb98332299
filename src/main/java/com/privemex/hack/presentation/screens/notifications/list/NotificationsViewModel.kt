/*
 * Wraps one NotificationItem as a list entry; its view type comes from the factory, which must be
 * a NotificationsViewHolderFactory or the cast throws ClassCastException.
 */
package com.privemex.hack.presentation.screens.notifications.list

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.domain.models.NotificationItem

class NotificationsViewModel(val item: NotificationItem) : BaseViewModel() {

    override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int {
        return (viewHoldersFactory as NotificationsViewHolderFactory).type(item)
    }
}
