/*
 * Defines every action the login reducer receives: a loading flag, a success marker, a nullable
 * error, and edited phone or email text.
 */
package com.privemex.hack.presentation.screens.login

import com.privemex.hack.common.redux.Action

/**
 * Действия на экране входа
 */
sealed class LoginAction : Action {
    /**
     * Состояние загрузки
     */
    data class Loading(val loading: Boolean) : LoginAction()

    /**
     * Обработка успешного входа
     */
    object LoginSuccess : LoginAction()
    /**
     * A null error is how the dispatcher clears an error once shown.
     */
    data class Error(val error: Throwable?) : LoginAction()
    data class PhoneChanged(val phone: String) : LoginAction()
    data class EmailChanged(val email: String) : LoginAction()
}
