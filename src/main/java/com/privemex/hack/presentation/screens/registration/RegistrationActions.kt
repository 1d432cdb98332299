/*
 * Lists the registration screen's actions: loading and error updates, edits to the name and
 * surname, and an accepted next-button press.
 */
package com.privemex.hack.presentation.screens.registration

import com.privemex.hack.common.redux.Action

sealed class RegistrationActions : Action {
    data class Error(val error: Throwable?): RegistrationActions()
    data class Loading(val loading: Boolean): RegistrationActions()
    data class UserNameChanged(val username: String): RegistrationActions()
    data class SurnameChanged(val surname: String): RegistrationActions()
    object NextButtonClicked: RegistrationActions()
}
