/*
 * Connects the notifications screen to its store: state changes reach the view on the main thread,
 * and each type the view emits is stored and then used to load notifications. After a successful
 * load, the notifications of that type are marked as shown.
 */
package com.privemex.hack.presentation.screens.notifications.list

import android.util.Log
import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.domain.NotificationRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NotificationsDispatcher : ReduxDispatcher<NotificationsState, NotificationsView>(defaultState,
        NotificationsReducer()) {

    @Inject
    lateinit var notificationRepository: NotificationRepository

    init {
        // Injects notificationRepository, which must be set before subscribe can trigger a fetch.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: NotificationsView, onNext: (NotificationsState) -> Unit) {
        subscriptions = CompositeDisposable()
        subscriptions.add(
                store.asObservable().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onNext)
        )
        subscriptions.add(view.typeReceiveIntent.subscribe({
            // fetchNotifications reads the type back from state.type, so this action is dispatched
            // first.
            action(NotificationsActions.TypeReceived(it))
            fetchNotifications()
        }))
    }

    private fun fetchNotifications() {
        // Loading is set to true on subscribe and to false when the first list arrives, while
        // failures dispatch an Error action.
        notificationRepository.fetchByType(state.type)
                .doOnSubscribe { action(NotificationsActions.Loading(true)) }
                .doOnNext { action(NotificationsActions.Loading(false)) }
                .doOnError { action(NotificationsActions.Error(it)) }
                .map { ArrayList(it.map { NotificationsViewModel(it) }) }
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    action(NotificationsActions.NotificationsLoaded(it))
                    // Runs only after the loaded list has been dispatched, so the list is fetched
                    // before its items are marked.
                    setNotificationsShowedStatus()
                }, {
                    action(NotificationsActions.Error(it))
                })
    }

    // Marks the notifications of the current type as shown
    private fun setNotificationsShowedStatus() {
        // Runs on the io scheduler. The returned count is only logged, and failures are printed
        // without changing state.
        notificationRepository.updateStatusByType(state.type)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.i("notifications", "number of showed items: $it")
                }, {
                    it.printStackTrace()
                })
    }

}
