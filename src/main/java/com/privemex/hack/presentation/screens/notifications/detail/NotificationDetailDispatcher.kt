/*
 * Connects the notification detail view to its Redux store and marks the notifications it shows as
 * read. On subscribe, store states reach onNext on the Android main thread. Each notification the
 * view reports is saved with read status through the repository on the io scheduler. The
 * repository is injected in init, so it is set before subscribe runs.
 */
package com.privemex.hack.presentation.screens.notifications.detail

import android.util.Log

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.dao.NotificationStatuses
import com.privemex.hack.domain.NotificationRepository
import com.privemex.hack.domain.models.NotificationItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NotificationDetailDispatcher : ReduxDispatcher<NotificationDetailState, NotificationDetailView>(defaultState, NotificationDetailReducer()) {

   @Inject
   lateinit var notificationRepository: NotificationRepository

   init {
      QRApplication.injections.applicationComponent.inject(this)
   }

   override fun subscribe(view: NotificationDetailView, onNext: (NotificationDetailState) -> Unit) {
      subscriptions = CompositeDisposable()
      subscriptions.add(
            store.asObservable()
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe { onNext(it) }
      )
      subscriptions.add(view.notificationItemReceived.subscribe { changeNotificationStatus(it) })
   }

   private fun changeNotificationStatus(item : NotificationItem) {
      // A copy with only the status changed is written. The outcome is only logged, so update
      // errors never reach the view or the store.
      notificationRepository.update(item.copy(status = NotificationStatuses.STATUS_READ))
            .subscribeOn(Schedulers.io())
            .subscribe({
               Log.i(NotificationDetailDispatcher::class.java.simpleName, "updated: $it")
            }, {
               Log.e(NotificationDetailDispatcher::class.java.simpleName, it.localizedMessage)
            })
   }
}
