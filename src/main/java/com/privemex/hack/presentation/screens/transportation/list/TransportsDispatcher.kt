/*
 * Holds the transports list state in a Redux store, reduced by TransportsReducer, and sends each
 * new state to the view on the main thread. Subscribing first attaches the store observer. It then
 * reads the transports from the saved voucher response, wraps each one in a view model, sorts them
 * by begin date and dispatches the result as a Fetched action.
 */
package com.privemex.hack.presentation.screens.transportation.list

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.entities.Transportation
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class TransportsDispatcher : ReduxDispatcher<TransportsState, TransportsView>(
    state = defaultState,
    reducer = TransportsReducer()
) {
    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    init {
        // Injection runs during construction, so preferencesRepository is set before subscribe
        // reads it.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: TransportsView, onNext: (TransportsState) -> Unit) {
        // Each call to subscribe replaces any earlier CompositeDisposable with a new one.
        subscriptions = CompositeDisposable()
        subscriptions.add(store.asObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onNext(it)
            })

        val transports = preferencesRepository.getVoucherResponse().transportation
            .map { TransportsViewModel(it) }
            .sortedBy { dateToLong(it.item) }
            .toCollection(ArrayList())

        action(TransportsActions.Fetched(transports))
    }

    // Unparseable or missing dates sort as the current time
    private fun dateToLong(date: Transportation): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // beginDate is parsed first and beginDateIfEmpty only when it is null. If both are null,
        // the !! throws and the catch returns the current time.
        return try {
            (date.beginDate?.let { format.parse(it) }
                ?: date.beginDateIfEmpty?.let { format.parse(it) }!!).time
        } catch (e: Throwable) {
            System.currentTimeMillis()
        }
    }
}
