/*
 * Folds LoginAction values into a copied LoginState, and returns the old state for any other
 * action.
 */
package com.privemex.hack.presentation.screens.login

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class LoginReducer : Reducer<LoginState> {

    override fun reduce(oldState: LoginState, action: Action): LoginState {
        return when (action) {
            is LoginAction.Loading -> oldState.copy(loading = action.loading)
            is LoginAction.Error -> oldState.copy(loading = false, error = action.error)
            LoginAction.LoginSuccess -> oldState.copy(logged = true)
            is LoginAction.PhoneChanged -> oldState.copy(phone = action.phone)
            else -> oldState
        }
    }

}
