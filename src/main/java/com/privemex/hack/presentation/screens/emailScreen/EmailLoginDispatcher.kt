/*
 * Drives the email login screen as a redux-style dispatcher. subscribe pushes store states to the
 * view on the main thread and turns view intents into actions: social sign-in, email edits and
 * login clicks. A login click validates the email first, then takes one of two routes depending on
 * whether a social network registration was chosen. That route either updates the stored auth
 * model and moves to the name screen, or registers the user through the API and moves to home.
 */
package com.privemex.hack.presentation.screens.emailScreen

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.domain.ApiRepository
import com.privemex.hack.exceptions.UserEmailException
import com.privemex.hack.presentation.screens.emailScreen.EmailLoginActions.*
import com.privemex.hack.presentation.utils.FieldsUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class EmailLoginDispatcher  : ReduxDispatcher<EmailLoginState, EmailLoginView>(defaultState, EmailLoginReducer()) {

    @Inject lateinit var authRepository: ApiRepository
    @Inject lateinit var preferences: PreferencesRepository
    init {
        // Injection runs in init, so both repositories are set before subscribe or login can use
        // them.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: EmailLoginView, onNext: (EmailLoginState) -> Unit) {
        // A fresh CompositeDisposable is made on each subscribe, so earlier subscriptions are no
        // longer held by this field.
        subscriptions = CompositeDisposable()

        subscriptions.add(store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext))


        // Saves the signed-in account to preferences, then marks the flow as social registration
        // so a later login click calls addUser.
        subscriptions.add(view.loginSocialNetworksIntent.subscribe{
            preferences.setAuthModel(it)
            preferences.userToken = it.accessToken
            preferences.userName = "${it.username} ${it.surname}"
            preferences.userId = it.id
            preferences.email = it.email

            action(EmailChanged(it.email))
            action(FetchedUserData(it))
            action(SocialNetworkRegistrationChose(true))
        })

        // Editing the email clears any shown error by sending Error(null).
        subscriptions.add(view.emailChangeIntent.subscribe{
            action(EmailPut(it))
            action(Error(null))
        })

        subscriptions.add(view.loginBtnClickIntent.subscribe{
            login()
        })

    }

    private fun login() {
        action(Loading(true))
        // An empty or invalid email sends UserEmailException and clears loading straight away,
        // with no network call.
        if (state.email.isEmpty() || !FieldsUtils.isEmailValid(state.email)) {
            action(Error(UserEmailException()))
            action(Loading(false))
            return
        }
        if (state.isSocialNetworkRegistration){
            addUser()
        }
        else{
            preferences.email = state.email
            val authModel = preferences.getAuthModel()
            preferences.setAuthModel(authModel.copy(email = state.email))
            preferences.setSetupEmailDone()
            action(Loading(false))
            action(ScreenName)
        }
    }

    private fun addUser() {
        val phoneNumber = preferences.phoneNumber
        val userName = preferences.userName
        authRepository.addUser(state.email, phoneNumber, userName )
                .doOnError{
                    action(Loading(false))
                }
                .doOnNext{
                    action(Loading(false))
                }        .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            preferences.setSetupEmailDone()
                            preferences.setNameDone()
                            action(ScreenHome)
                        },
                        {
                            action(Error(it))
                        })
    }
}
