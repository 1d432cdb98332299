/*
 * A ReduxView of UserState that also exposes subjects for user-name edits, surname edits and
 * next-button taps.
 */
package com.privemex.hack.presentation.screens.registration

import com.privemex.hack.common.redux.ReduxView

import io.reactivex.subjects.PublishSubject

interface RegistrationView : ReduxView<UserState> {
    val userNameChangeIntent: PublishSubject<String>
    val surnameChangeIntent: PublishSubject<String>
    val nextButtonClickIntent: PublishSubject<Unit>
}
