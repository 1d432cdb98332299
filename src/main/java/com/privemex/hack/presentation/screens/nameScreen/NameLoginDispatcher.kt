/*
 * Connects the name screen's view intents to a Redux-style store and saves the user's full name.
 * On subscribe it sends store states to the view on the main thread and turns name and surname
 * edits into actions. A next click checks both fields against a Latin-letters pattern, then either
 * starts loading and calls addUser or emits a LetterException error. addUser writes the name into
 * preferences before the network call. The call's outcome clears loading and emits either
 * NameSaved or Error.
 */
package com.privemex.hack.presentation.screens.nameScreen

import android.annotation.SuppressLint

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.domain.ApiRepository
import com.privemex.hack.exceptions.LetterException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NameLoginDispatcher : ReduxDispatcher<NameLoginState, NameLoginView>(
    defaultState,
    NameLoginReducer()
) {

    @Inject
    lateinit var authRepository: ApiRepository

    @Inject
    lateinit var preferences: PreferencesRepository

    init {
        // This fills the @Inject fields, so authRepository and preferences are ready before
        // subscribe or addUser uses them.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: NameLoginView, onNext: (NameLoginState) -> Unit) {
        // Each subscribe starts a new CompositeDisposable, so a view that subscribes again gets a
        // fresh set.
        subscriptions = CompositeDisposable()

        subscriptions.add(
            store
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onNext.invoke(it)
                }
        )

        subscriptions.add(
            view.nameChangeIntent
                .subscribe {
                    action(NameLoginActions.NameChanged(it))
                }
        )

        subscriptions.add(
            view.surnameChangeIntent
                .subscribe {
                    action(NameLoginActions.SurnameChanged(it))
                }
        )

        subscriptions.add(
            view.nextClickIntent
                .subscribe {
                    if (checkIsLettersAreLatin(state.name) && checkIsLettersAreLatin(state.surname)) {
                        action(NameLoginActions.Loading(true))
                        addUser()
                    } else {
                        action(NameLoginActions.Error(LetterException()))
                    }
                }
        )
    }

    private fun checkIsLettersAreLatin(string: String): Boolean {
        // The whole string must be one or more ASCII letters: "Abc" passes, while "", "Ab c" and
        // "Ab-c" fail, so spaces and hyphens are rejected too.
        return "[A-Za-z]+".toRegex().matches(string)
    }

    @SuppressLint("CheckResult")
    private fun addUser() {
        val phone = preferences.phoneNumber
        // The name and surname are joined with one space, so "Abc" and "Def" give "Abc Def".
        val name = "${state.name} ${state.surname}"
        val email = preferences.email

        // Preferences are written before the request, so they hold the new name even when addUser
        // fails.
        preferences.userName = name
        preferences.authModel = preferences.authModel.copy(username = state.name, surname = state.surname)

        // The request runs on the IO scheduler, so the actions below are dispatched off the main
        // thread; the observeOn in subscribe moves the states back to it.
        authRepository.addUser(email, phone, name)
            .doOnError {
                action(NameLoginActions.Loading(false))
            }
            .doOnNext {
                action(NameLoginActions.Loading(false))
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The name is marked done before NameSaved is dispatched, once for each item the
                // request emits.
                preferences.setNameDone()
                action(NameLoginActions.NameSaved)
            }, {
                action(NameLoginActions.Error(it))
            })
    }
}
