/*
 * Contract the detail fragment implements: a ReduxView of the detail state exposing a subject that
 * emits each rendered item.
 */
package com.privemex.hack.presentation.screens.notifications.detail

import com.privemex.hack.common.redux.ReduxView
import com.privemex.hack.domain.models.NotificationItem

import io.reactivex.subjects.PublishSubject

interface NotificationDetailView : ReduxView<NotificationDetailState> {
    val notificationItemReceived: PublishSubject<NotificationItem>
}
