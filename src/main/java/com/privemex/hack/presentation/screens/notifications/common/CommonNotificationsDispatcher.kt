/*
 * Builds the notifications summary screen's state. On subscribe it first attaches the view to the
 * Redux store, with updates delivered on the main thread, and then starts a repository fetch on an
 * IO thread. The fetched items are collapsed into at most one row per known type. Each row carries
 * the earliest date and time for its type and whether every item of that type is read. Results and
 * errors enter the store only as actions, so the reducer decides the next state.
 */
package com.privemex.hack.presentation.screens.notifications.common

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.dao.NotificationTypes
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.domain.NotificationRepository
import com.privemex.hack.domain.models.NotificationItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CommonNotificationsDispatcher : ReduxDispatcher<CommonNotificationsState, CommonNotificationsView>(defaultState, CommonNotificationsReducer()) {

    @Inject
    lateinit var notificationsRepository: NotificationRepository
    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    /**
     * Formats epoch milliseconds from NotificationItem.time as day.month.two-digit-year in the
     * default time zone, so an instant on 5 March 2024 becomes "05.03.24".
     */
    private val dateParser = SimpleDateFormat("dd.MM.yy", Locale("ru", "RU"))
    private val timeParser = SimpleDateFormat("HH:mm", Locale("ru", "RU"))

    init {
        // Fills the lateinit repositories at construction, before subscribe can reach them;
        // reading them earlier would throw UninitializedPropertyAccessException.
        QRApplication.injections.applicationComponent.inject(this)
    }


    override fun subscribe(view: CommonNotificationsView, onNext: (CommonNotificationsState) -> Unit) {
        // A fresh container on each subscribe; getNotifications adds its fetch to it, so the fetch
        // must start only after this assignment.
        subscriptions = CompositeDisposable()
        // The fetch callbacks call action on an IO thread, so the main-thread hop below is what
        // lets the view be touched in onNext.
        subscriptions.add(store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onNext(it)
                })
        // Runs on every subscribe, so each return to the screen fetches again.
        getNotifications()
    }


    private fun getNotifications() {
        // No observeOn here: the grouping and formatting below run on the IO scheduler.
        subscriptions.add(notificationsRepository.fetch()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Clear the list first, then publish the items grouped by type
                    action(CommonNotificationsActions.ItemsFetched(arrayListOf()))
                    action(CommonNotificationsActions.ItemsFetched(fetchNotificationThemes(it)))
                }, {
                    it.printStackTrace()
                    // The reducer turns this into ERROR state while keeping the previously fetched
                    // items.
                    action(CommonNotificationsActions.Error(it))
                }))
    }


    /**
     * Rows come in a fixed order: hotels, excursions, transportations, flights, extra. A type with
     * no items gets no row. Example: a read hotel at t=200, an unread hotel at t=100 and a read
     * flight at t=50 give two rows. The hotels row is dated at t=100 and flagged false; the
     * flights row is dated at t=50 and flagged true.
     */
    private fun fetchNotificationThemes(savedNotifications: ArrayList<NotificationItem>): ArrayList<CommonNotificationsViewModel> {
        val itemsResult = arrayListOf<CommonNotificationsViewModel>()
        // Any type other than these five never appears in the result.
        val hotelsDates = getFirstDateByType(NotificationTypes.hotels, savedNotifications)
        if (hotelsDates != null) {
            itemsResult.add(
                    CommonNotificationsViewModel(CommonNotification(
                            NotificationTypes.hotels,
                            "Отели\\Курорты",
                            isNotificationsDidShowed(NotificationTypes.hotels, savedNotifications),
                            hotelsDates.first,
                            hotelsDates.second
                    ))
            )
        }

        val excursionsDates = getFirstDateByType(NotificationTypes.excursions, savedNotifications)
        if (excursionsDates != null) {
            itemsResult.add(
                    CommonNotificationsViewModel(CommonNotification(
                            NotificationTypes.excursions,
                            "Экскурсии",
                            isNotificationsDidShowed(NotificationTypes.excursions, savedNotifications),
                            excursionsDates.first,
                            excursionsDates.second
                    ))
            )
        }

        val transferDates = getFirstDateByType(NotificationTypes.transportations, savedNotifications)
        if (transferDates != null) {
            itemsResult.add(
                    CommonNotificationsViewModel(CommonNotification(
                            NotificationTypes.transportations,
                            "Перевозки",
                            isNotificationsDidShowed(NotificationTypes.transportations, savedNotifications),
                            transferDates.first,
                            transferDates.second
                    ))
            )
        }

        val flightsDates = getFirstDateByType(NotificationTypes.flights, savedNotifications)
        if (flightsDates != null) {
            itemsResult.add(
                    CommonNotificationsViewModel(CommonNotification(
                            NotificationTypes.flights,
                            "Рейсы",
                            isNotificationsDidShowed(NotificationTypes.flights, savedNotifications),
                            flightsDates.first,
                            flightsDates.second
                    ))
            )
        }

        val additionalBookingDates = getFirstDateByType(NotificationTypes.extra, savedNotifications)
        if (additionalBookingDates != null) {
            itemsResult.add(
                    CommonNotificationsViewModel(CommonNotification(
                            NotificationTypes.extra,
                            "Дополнительные сервисы",
                            isNotificationsDidShowed(NotificationTypes.extra, savedNotifications),
                            additionalBookingDates.first,
                            additionalBookingDates.second
                    ))
            )
        }

        return itemsResult
    }


    /**
     * Sorts ascending by time, so the first element is the earliest item of the type. Items with
     * equal times keep their list order. Returns null when the type has no items, which is what
     * drops its row.
     */
    private fun getFirstDateByType(type: Int, savedNotifications: ArrayList<NotificationItem>): Pair<String, String>? {
        val findedModels = savedNotifications
                .filter { it.typeId == type }
                .sortedBy { it.time }
        val notificationItem = findedModels.firstOrNull() ?: return null
        // The same instant is formatted twice, once for the date part and once for the time part,
        // e.g. "05.03.24" and "14:30".
        val date = dateParser.format(Date(notificationItem.time))
        val time = timeParser.format(Date(notificationItem.time))
        return Pair(date, time)
    }


    /**
     * Stops at the first unread item of the type and returns false. It returns true if every item
     * of the type is read, and also when the type has no items.
     */
    private fun isNotificationsDidShowed(type: Int, savedNotifications: ArrayList<NotificationItem>): Boolean {
        savedNotifications.forEach {
            if (it.typeId == type && !it.isRead) {
                return false
            }
        }
        return true
    }

}
