/*
 * Wraps one notification for the list and asks the factory for its view type.
 */
package com.privemex.hack.presentation.screens.notifications.common

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel

class CommonNotificationsViewModel(val item: CommonNotification) : BaseViewModel() {

    override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int {
        // The cast throws ClassCastException if any other factory is passed.
        return (viewHoldersFactory as CommonNotificationsViewHolderFactory).type(item)
    }
}
