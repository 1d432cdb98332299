/*
 * A Redux view of the common notifications state that also publishes each tapped notification row.
 */
package com.privemex.hack.presentation.screens.notifications.common

import com.privemex.hack.common.redux.ReduxView

import io.reactivex.subjects.PublishSubject

interface CommonNotificationsView : ReduxView<CommonNotificationsState> {

    val itemClickIntent : PublishSubject<CommonNotificationsViewModel>
}
