/*
 * Drives the registration screen. It injects the preferences repository when it is built, and on
 * subscribe it pushes every new UserState to the view on the Android main thread. Name and surname
 * edits go straight into the store as actions. A next-button press first needs both fields to be
 * made only of Latin letters, then looks for "surname name" among the stored tourists. Only a
 * match marks email setup as done and dispatches NextButtonClicked; otherwise an Error action
 * carries a LetterException or a UserNameException.
 */
package com.privemex.hack.presentation.screens.registration

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.exceptions.LetterException
import com.privemex.hack.exceptions.UserNameException
import com.privemex.hack.presentation.screens.registration.RegistrationActions.Error
import com.privemex.hack.presentation.screens.registration.RegistrationActions.NextButtonClicked
import com.privemex.hack.presentation.screens.registration.RegistrationActions.SurnameChanged
import com.privemex.hack.presentation.screens.registration.RegistrationActions.UserNameChanged

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RegistrationDispatcher() :
    ReduxDispatcher<UserState, RegistrationView>(defaultState, RegistrationReducer()) {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    init {
        // Injection runs at construction, so preferencesRepository is set before subscribe or the
        // checks read it; a lateinit read before that would throw.
        QRApplication.injections.applicationComponent.inject(dispatcher = this)
    }

    override fun subscribe(view: RegistrationView, onNext: (UserState) -> Unit) {
        // Collects this subscription's streams so that they can all be disposed together.
        subscriptions = CompositeDisposable()

        subscriptions.add(
            store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onNext.invoke(it) }
        )

        subscriptions.add(
            view.userNameChangeIntent.subscribe {
                action(UserNameChanged(it))
            }
        )
        subscriptions.add(
            view.surnameChangeIntent.subscribe {
                action(SurnameChanged(it))
            }
        )

        subscriptions.add(
            view.nextButtonClickIntent.subscribe {
                // The check reads the store state, which the change intents above keep up to date.
                // For example, "Anna" and "Smith" pass, while "Anna Maria" fails on the space.
                if (checkIsLettersAreLatin(state.userName)
                    && checkIsLettersAreLatin(state.surname)) {
                    if (isNameExists()) {
                        // The setup flag is written only after a name match, and before the action
                        // that moves the flow on.
                        preferencesRepository.setSetupEmailDone()
                        action(NextButtonClicked)
                    } else {
                        action(Error(UserNameException()))
                    }
                } else {
                    action(Error(LetterException()))
                }
            }
        )
    }

    private fun checkIsLettersAreLatin(text: String): Boolean {
        // matches needs the whole text to fit the pattern, so blank input, spaces, digits or
        // accented letters all fail.
        return Regex("[A-Za-z]+").matches(text)
    }

    // Tourist names are stored as "<surname> <name>"; a match is remembered as the user's name.
    private fun isNameExists(): Boolean {

        // With no stored tourists, every name is rejected.
        if (preferencesRepository.checkNumberResponse.tourists.size == 0) {
            return false
        }

        for (item in preferencesRepository.checkNumberResponse.tourists) {

            // Surname first, then one space: with surname "Smith" and name "Anna", only a tourist
            // named exactly "Smith Anna" matches, and case must agree.
            if (item.name == "${state.surname} ${state.userName}") {
                preferencesRepository.userName = item.name
                return true
            }
        }
        return false
    }

}
