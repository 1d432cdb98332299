/*
 * Links the hotels view to a store that starts from defaultState and is reduced by HotelsReducer.
 * Each subscribe sends every emitted state to the caller on the Android main thread, then loads
 * the hotel resorts from the stored voucher response and dispatches them as Fetched.
 */
package com.privemex.hack.presentation.screens.hotel

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.presentation.screens.hotel.list.HotelViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class HotelsDispatcher : ReduxDispatcher<HotelState, HotelsView>(defaultState, HotelsReducer()) {

    @Inject lateinit var preferencesRepository: PreferencesRepository

    init {
        // Fills preferencesRepository at construction, before subscribe reads it.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: HotelsView, onNext: (HotelState) -> Unit) {
        subscriptions = CompositeDisposable().apply {
            add(store.asObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onNext(it) }
            )
        }

        // The listener is attached before this dispatch, so the state produced by Fetched reaches
        // onNext.
        val resorts = preferencesRepository.getVoucherResponse().hotel_resort.map { HotelViewModel(it) }.toCollection(ArrayList())
        action(HotelsActions.Fetched(resorts))
    }
}
