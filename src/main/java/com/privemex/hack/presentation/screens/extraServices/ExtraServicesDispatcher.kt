/*
 * Redux dispatcher for the extra services screen. It starts from defaultState with
 * ExtraServicesReducer and has the preferences repository injected at construction. Subscribing
 * forwards store states to the view on the main thread, then loads services. Loading reads the
 * stored voucher response's extra_services on an io thread, wraps each one in a view model, and
 * dispatches Fetched.
 */
package com.privemex.hack.presentation.screens.extraServices

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ExtraServicesDispatcher : ReduxDispatcher<ExtraServicesState, ExtraServicesView>(
        defaultState,
        ExtraServicesReducer()) {

    @Inject lateinit var preferencesRepository: PreferencesRepository

    init {
        // Injection runs in init, so preferencesRepository is set before subscribe triggers
        // fetchExtraServices.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: ExtraServicesView, onNext: (ExtraServicesState) -> Unit) {
        // Each subscribe starts with a fresh container.
        subscriptions = CompositeDisposable()
        subscriptions.add(store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onNext(it) })

        fetchExtraServices()
    }

    private fun fetchExtraServices() {
        Observable
                .fromCallable {
                    preferencesRepository.voucherResponse.extra_services.map { ExtraServicesViewModel(it)}.toCollection(ArrayList())
                }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // No observeOn is applied here, so the action is dispatched on the io thread;
                    // only store emissions are moved to the main thread.
                    action(ExtraServicesActions.Fetched(it))
                }
    }
}
