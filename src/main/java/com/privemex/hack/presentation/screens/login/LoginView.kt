/*
 * Defines the streams of user intents the login screen exposes alongside rendering LoginState.
 */
package com.privemex.hack.presentation.screens.login

import com.privemex.hack.common.redux.ReduxView

import io.reactivex.subjects.PublishSubject

interface LoginView : ReduxView<LoginState> {
    val loginBtnClicked: PublishSubject<Any>
    val phoneChanged: PublishSubject<String>
    val qrScanIntent: PublishSubject<String>
}
