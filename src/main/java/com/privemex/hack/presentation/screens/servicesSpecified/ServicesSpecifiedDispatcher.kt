/*
 * Dispatcher of the voucher card screen. subscribe forwards every store state to onNext on the
 * main thread, then reads the stored voucher once and dispatches Fetched or Error. The store's
 * subject replays its current state, so the view first gets the default state and then the result.
 */
package com.privemex.hack.presentation.screens.servicesSpecified

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The voucher card comes from the stored voucher response, not the network.
 */
class ServicesSpecifiedDispatcher : ReduxDispatcher<ServicesSpecifiedState, ServicesSpecifiedView>(defaultState, ServicesSpecifiedReducer()) {

    @Inject lateinit var preferencesRepository: PreferencesRepository

    init {
        // Injected at construction, so preferencesRepository is ready before subscribe reads it.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: ServicesSpecifiedView, onNext: (ServicesSpecifiedState) -> Unit) {
        // A disposed CompositeDisposable disposes whatever is added to it, so a new one is needed
        // after unSubscribe.
        subscriptions = CompositeDisposable()
        subscriptions.add(store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onNext(it) })
        fetchVoucher()
    }

    private fun fetchVoucher() {
        try {
            val voucher = preferencesRepository.voucherResponse
            val services = voucher.services_specified
            // Tourists named Ann and Bob give the name "Ann, Bob"; any RuntimeException raised
            // while reading the voucher becomes Error below.
            action(ServicesSpecifiedActions.Fetched(
                    services.tourists.joinToString(", ") { it.name },
                    services.serviceDetail.dateIssue,
                    services.serviceDetail.peopleNumber,
                    voucher.voucher_id,
                    services.tourists.joinToString(", ") { it.human }))
        } catch (e: RuntimeException) {
            // Nothing is stored before the first refresh of the voucher.
            action(ServicesSpecifiedActions.Error(e))
        }
    }
}
