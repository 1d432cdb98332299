/*
 * Declares the email-login view as a ReduxView of EmailLoginState that pushes email edits, errors,
 * social-network logins and login clicks through PublishSubjects.
 */
package com.privemex.hack.presentation.screens.emailScreen

import com.privemex.hack.common.redux.ReduxView
import com.privemex.hack.domain.models.AuthModel
import io.reactivex.subjects.PublishSubject

interface EmailLoginView :
    ReduxView<EmailLoginState> {

    /**
     * A PublishSubject emits only to current subscribers, so values sent before subscribing are
     * lost.
     */
    val emailChangeIntent: PublishSubject<String>

    val exceptionIntent: PublishSubject<Throwable>

    val loginSocialNetworksIntent: PublishSubject<AuthModel>

    val loginBtnClickIntent: PublishSubject<Unit>

}
