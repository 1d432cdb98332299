/*
 * The contract the dispatcher receives from the fragment: ReduxView rendering plus two RxJava
 * subjects carrying row clicks and the requested notification type.
 */
package com.privemex.hack.presentation.screens.notifications.list

import com.privemex.hack.common.redux.ReduxView
import com.privemex.hack.domain.models.NotificationItem

import io.reactivex.subjects.PublishSubject

interface NotificationsView : ReduxView<NotificationsState> {
  val notificationClickIntent: PublishSubject<NotificationItem>
  val typeReceiveIntent: PublishSubject<Int>
}
