/*
 * Describes changes to the notifications list: a loading flag, a nullable error, or a fetched list
 * of items.
 */
package com.privemex.hack.presentation.screens.notifications.common

import com.privemex.hack.common.redux.Action

sealed class CommonNotificationsActions : Action {

    class Loading(val loading: Boolean) : CommonNotificationsActions()

    class Error(val error: Throwable?) : CommonNotificationsActions()

    class ItemsFetched(val items: ArrayList<CommonNotificationsViewModel>) : CommonNotificationsActions()

}
