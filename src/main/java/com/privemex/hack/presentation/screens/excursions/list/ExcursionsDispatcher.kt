/*
 * Feeds the excursions list screen: on subscribe it forwards store states to the view on the
 * Android main thread, then builds view models from the excursions saved in preferences, sorts
 * them by date and dispatches them as one Fetched action.
 */
package com.privemex.hack.presentation.screens.excursions.list

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.entities.Excursion
import com.privemex.hack.data.storage.preferences.PreferencesRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class ExcursionsDispatcher : ReduxDispatcher<ExcursionsState, ExcursionsView>(defaultState, ExcursionsReducer()) {

    @Inject lateinit var preferencesRepository: PreferencesRepository

    /**
     * Runs at construction, so the lateinit repository is set before subscribe reads it.
     */
    init {
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: ExcursionsView, onNext: (ExcursionsState) -> Unit) {
        subscriptions = CompositeDisposable()
        subscriptions.add(store
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext))
        // The store subscription is added first, so the state produced by Fetched reaches onNext.
        val list = preferencesRepository.voucherResponse.excursions
                .asSequence()
                .map { ExcursionsViewModel(it) }
                .sortedBy { dateToLong(it.item) }
                .toCollection(arrayListOf())
        action(ExcursionsActions.Fetched(list))
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss; a null or unparsable date becomes the current time, so it sorts
     * after past dates and before future ones.
     */
    private fun dateToLong(date: Excursion): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            if (date.date == null) System.currentTimeMillis() else sdf.parse(date.date).time
        } catch (e: Throwable) {
            System.currentTimeMillis()
        }
    }

}
