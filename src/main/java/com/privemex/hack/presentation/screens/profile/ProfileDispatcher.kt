/*
 * Drives the profile screen's state through a Redux-style store. It reads the user and any stored
 * voucher from preferences, counts unread notifications and builds a fixed five-entry event menu,
 * sending each result as an action that the reducer folds into ProfileState. subscribe pushes
 * state to the view on the main thread and runs the same reads at start and on every data-update
 * intent. Work that needs a voucher runs only after isVoucherInfoCached confirms one can be read.
 */
package com.privemex.hack.presentation.screens.profile

import com.privemex.hack.QRApplication
import com.privemex.hack.R
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.api.providers.ApiServiceProvider
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.domain.NotificationRepository
import com.privemex.hack.domain.models.EventItem
import com.privemex.hack.domain.models.UserModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProfileDispatcher : ReduxDispatcher<ProfileState, ProfileView>(defaultState, ProfileReducer()) {

    init {
        // Injection runs in init, before any method, so the lateinit fields are already set when
        // subscribe is called.
        QRApplication.injections.applicationComponent.inject(this)
    }

    @Inject
    lateinit var apiServiceProvider: ApiServiceProvider

    @Inject
    lateinit var notificationsRepository: NotificationRepository

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override fun subscribe(view: ProfileView, onNext: (ProfileState) -> Unit) {
        // Each subscribe starts a fresh CompositeDisposable, so the state stream and intent
        // handler from an earlier call are not carried over.
        subscriptions = CompositeDisposable()
        subscriptions.add(store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onNext(it) })

        // Each data-update intent repeats the start-up reads, refreshing the user, the
        // notification count and, if stored, the voucher.
        subscriptions.add(view.dataUpdateIntent.subscribe {
            if (isVoucherInfoCached()) fetchVoucher()
            fetchUserProfile()
            fetchNumberOfNotifications()
        })

        fetchUserProfile()
        fetchNumberOfNotifications()

        // A voucher is read on start, as on a data-update intent, only when one is stored, since
        // reading it without one throws.
        if (isVoucherInfoCached()) {
            fetchVoucher()
        }
    }

    private fun fetchNumberOfNotifications() {
        // The count is read on the io scheduler and reaches state as NumberOfNotificationsFetched.
        notificationsRepository.getNumberOfUnreadNotifications()
                .subscribeOn(Schedulers.io())
                .subscribe { t -> action(ProfileActions.NumberOfNotificationsFetched(t)) }
    }

    // Reading the stored voucher throws when there is none
    private fun isVoucherInfoCached(): Boolean {
        // Any RuntimeException from the read makes this return false instead of propagating.
        var isCached = true
        try {
            preferencesRepository.voucherResponse
        } catch (e: RuntimeException) {
            isCached = false
        }

        return isCached
    }

    private fun fetchUserProfile() {
        // The id and photo come from authModel, while the name is stored as a separate preference.
        val userModel = UserModel(preferencesRepository.authModel.id,
                preferencesRepository.userName,
                preferencesRepository.authModel.photo)
        action(ProfileActions.UserProfileFetched(userModel))
    }


    private fun fetchVoucher() {
        val voucherResponse = preferencesRepository.voucherResponse

        action(ProfileActions.VoucherFetched(voucherResponse.voucher_id))
        action(ProfileActions.NumberOfPersonsFetched(voucherResponse.services_specified.serviceDetail.peopleNumber))

        // The menu is built only while state.notifications is empty. Later voucher fetches send
        // only the voucher id and the person count. Loading(true) set here is cleared inside
        // fetchMenu.
        if (state.notifications.isEmpty()) {
            action(ProfileActions.Loading(true))
            fetchMenu()
        }
    }

    private fun fetchMenu() {
        Observable.fromCallable {
            val items = ArrayList<EventItem>()
            // The third argument is true when that voucher section is empty; for example, a
            // voucher with no flights gives the flight entry true.
            val hotel = EventItem(1, "Отель/Курорт", preferencesRepository.voucherResponse.hotel_resort.isEmpty(), R.drawable.hotel_item)
            val excursion = EventItem(2, "Экскурсии", preferencesRepository.voucherResponse.excursions.isEmpty(), R.drawable.services_item)
            val transfer = EventItem(3, "Перевозки", preferencesRepository.voucherResponse.transportation.isEmpty(), R.drawable.ic_bus)
            val flight = EventItem(4, "Рейсы", preferencesRepository.voucherResponse.flights.isEmpty(), R.drawable.flight_item)
            val feature = EventItem(5, "Дополнительные услуги", preferencesRepository.voucherResponse.extra_services.isEmpty(), R.drawable.excursions_item)

            items.add(hotel)
            items.add(excursion)
            items.add(transfer)
            items.add(flight)
            items.add(feature)
            items
        }
                .doOnNext { action(ProfileActions.Loading(false)) }
                .map { items ->
                    items
                            .asSequence()
                            .map { EventsViewModel(it) }
                            .toCollection(ArrayList())
                }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    action(ProfileActions.EventsLoaded(it))
                }
    }
}
