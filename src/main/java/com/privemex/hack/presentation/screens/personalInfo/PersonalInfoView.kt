/*
 * Declares the two intent streams that the fragment fills and the dispatcher can read, on top of
 * ReduxView.
 */
package com.privemex.hack.presentation.screens.personalInfo

import com.privemex.hack.common.redux.ReduxView

import io.reactivex.subjects.PublishSubject

interface PersonalInfoView: ReduxView<PersonalInfoState> {
    val  emailChangeIntent: PublishSubject<String>
    val verifyEmailClickIntent: PublishSubject<Unit>
}
