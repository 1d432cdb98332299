/*
 * Loads the guides for the guides screen and feeds them into a Redux store. Each subscribe opens a
 * fresh CompositeDisposable and routes every store state to the view on the main thread. It then
 * starts a fetch that reads the saved voucher on the IO scheduler and turns each hotel_resort
 * entry into a GuideViewModel. The list, or the error, is handed to action.
 */
package com.privemex.hack.presentation.screens.guideChat

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.entities.Guide
import com.privemex.hack.data.storage.preferences.PreferencesRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GuidesDispatcher : ReduxDispatcher<GuidesState, GuidesView>(defaultState, GuidesReducer()) {
    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    init {
        // Fills preferencesRepository, which must be set before fetchGuides reads it.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: GuidesView, onNext: (GuidesState) -> Unit) {
        subscriptions = CompositeDisposable()
        subscriptions.add(store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onNext.invoke(it)
                })

        fetchGuides()
    }


    private fun fetchGuides() {
        subscriptions.add(Observable
                .fromCallable {
                    // An empty hotel_resort list gives an empty ArrayList, which is still sent as
                    // GuidesFetched.
                    preferencesRepository.getVoucherResponse().hotel_resort.map {
                        GuideViewModel(Guide(
                                it.hotelId,
                                it.guideName,
                                it.guidePhone,
                                it.name,
                                it.guideDateBeginJob,
                                it.guideDateEndJob))
                    }.toCollection(ArrayList<GuideViewModel>())

                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            // unSubscribe cancels this fetch; the next subscribe starts it again.
                            action(GuidesActions.GuidesFetched(it))
                        },
                        {
                            // Any exception thrown inside the callable, including while reading
                            // the voucher, arrives here.
                            action(GuidesActions.Error(it))
                        }))
    }
}
