/*
 * Feeds the flights screen from voucher data read out of the preferences repository, with no
 * loading or error step. Each subscribe opens a fresh subscription to the store that delivers
 * states on the main thread. It then wraps the stored flights as row models, sorts them by date
 * and sends a Fetched action, which the reducer turns into a MODIFY state for the view.
 */
package com.privemex.hack.presentation.screens.flight

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.entities.Flight
import com.privemex.hack.data.storage.preferences.PreferencesRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class FlightsDispatcher : ReduxDispatcher<FlightsState, FlightsView>(defaultState, FlightsReducer()) {
    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    init {
        // Field injection runs in init, so preferencesRepository is set before any subscribe reads
        // it.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: FlightsView, onNext: (FlightsState) -> Unit) {
        // A new container is made on every subscribe, so each start gets its own subscriptions.
        subscriptions = CompositeDisposable()
        subscriptions.add(store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onNext(it) })

        val list = preferencesRepository.voucherResponse.flights
                .asSequence()
                .map { FlightsViewModel(it) }
                .sortedBy { dateToLong(it.item) }.toCollection(ArrayList())
        // The action is sent after the store subscription exists, so the resulting state reaches
        // onNext.
        action(FlightsActions.Fetched(list))
    }


    // Falls back to the current time when the flight date is missing or can't be parsed.
    private fun dateToLong(date: Flight): Long {
        // A new formatter is built on each call, with the pattern matching e.g. 2019-05-01
        // 14:30:00.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        try {
            return sdf.parse(date.flightDate ?: return System.currentTimeMillis()).time
        } catch (e: Throwable) {
        }

        return System.currentTimeMillis()

    }

}
