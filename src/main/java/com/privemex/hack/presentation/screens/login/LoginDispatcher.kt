/*
 * Connects the login view to a Redux-style store: every new state is delivered to the view on the
 * main thread, phone edits become PhoneChanged actions, and a login click validates the stored
 * phone, checks it through the repository on an IO thread, then saves the result to preferences
 * and issues LoginSuccess. Errors are dispatched and cleared three seconds later. Each subscribe
 * call starts a fresh CompositeDisposable holding these view and store subscriptions.
 */
package com.privemex.hack.presentation.screens.login

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.common.utils.ValidationUtils
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.domain.ApiRepository
import com.privemex.hack.domain.models.AuthModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Обработка входящих событий на экране входа
 */
class LoginDispatcher : ReduxDispatcher<LoginState, LoginView>(defaultState, LoginReducer()) {

    @Inject
    lateinit var authRepository: ApiRepository

    @Inject
    lateinit var preferences: PreferencesRepository

    private val validateInteractor = ValidationUtils()

    init {
        // Injection runs in init, so authRepository and preferences are set before subscribe can
        // reach them.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: LoginView, onNext: (LoginState) -> Unit) {
        subscriptions = CompositeDisposable()
        /**
         * Подписываемся на State и передаем в onNext
         */
        subscriptions.add(store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t: LoginState -> onNext(t) })

        subscriptions.add(view.loginBtnClicked
                .subscribe {
                    action(LoginAction.Loading(true))
                    // The phone comes from the store's current state, not the click, so it is the
                    // last value dispatched through PhoneChanged.
                    checkPhoneNumber(store.currentState().phone)
                })

        subscriptions.add(view.phoneChanged
                .subscribe { phone ->
                    store.dispatch(LoginAction.PhoneChanged(phone))
                })

    }

    private fun checkPhoneNumber(phoneNumber: String) {

        // An invalid number never reaches the repository; the error is emitted and the method
        // returns early.
        if (!validateInteractor.isPhoneValid(phoneNumber)) {
            emitError(Exception("Номер телефона не валидный"))
            return
        }

        // Loading is turned off on the first emission or on error, before the success or error
        // callback below runs.
        authRepository.checkPhoneNumber(phoneNumber).subscribeOn(Schedulers.io())
                .doOnSubscribe { store.dispatch(LoginAction.Loading(true)); }
                .doOnNext { store.dispatch(LoginAction.Loading(false)); }
                .doOnError { action(LoginAction.Loading(false)) }
                .subscribe({ it ->
                    preferences.authModel = AuthModel("2145")
                    preferences.phoneNumber = phoneNumber
                    // Phone number and response are saved before LoginSuccess is issued.
                    preferences.checkNumberResponse = it
                    action(LoginAction.LoginSuccess)
                }, { error ->
                    emitError(error)
                })
    }

    private fun emitError(error: Throwable) {
        store.dispatch(LoginAction.Error(error))
        // For example, an error dispatched at t=0 is replaced by Error(null) at t=3s; timer uses
        // RxJava's computation scheduler, so this dispatch happens off the main thread.
        Observable.timer(3, TimeUnit.SECONDS).subscribe { _ -> store.dispatch(LoginAction.Error(null)) }
    }


}
