/*
 * Turns each email-login action into a new EmailLoginState by copying the old state and setting
 * stateTypes to a tag that tells the view what just changed. Each branch changes only the fields
 * its action carries and keeps the rest, so no branch clears error and an earlier error stays in
 * state after later actions. Any action not listed returns the old state instance unchanged.
 */
package com.privemex.hack.presentation.screens.emailScreen

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class EmailLoginReducer : Reducer<EmailLoginState> {


    override fun reduce(oldState: EmailLoginState, action: Action): EmailLoginState {

        // EmailChanged and EmailPut both store the email, but EmailChanged is tagged MODIFY and
        // EmailPut IDLE. Loading takes its loading flag from the action, while every other branch
        // keeps the previous flag.
        return when (action) {
            is EmailLoginActions.Loading -> oldState.copy(
                error = oldState.error,
                loading = action.loading,
                stateTypes = StateTypes.LOADING,
                authModel = oldState.authModel
            )
            is EmailLoginActions.Error -> oldState.copy(
                error = action.error,
                loading = oldState.loading,
                stateTypes = StateTypes.ERROR,
                authModel = oldState.authModel
            )
            is EmailLoginActions.EmailChanged -> oldState.copy(
                error = oldState.error,
                loading = oldState.loading,
                stateTypes = StateTypes.MODIFY,
                email = action.email,
                authModel = oldState.authModel
            )
            is EmailLoginActions.EmailPut -> oldState.copy(
                error = oldState.error,
                loading = oldState.loading,
                stateTypes = StateTypes.IDLE,
                email = action.email,
                authModel = oldState.authModel
            )
            is EmailLoginActions.SocialNetworkRegistrationChose -> oldState.copy(
                error = oldState.error,
                loading = oldState.loading,
                stateTypes = StateTypes.IDLE,
                isSocialNetworkRegistration = action.isSocialNetworkRegistration,
                authModel = oldState.authModel
            )
            // ScreenHome and ScreenName are matched by equality rather than by type. They only
            // switch stateTypes to a navigation tag.
            EmailLoginActions.ScreenHome -> oldState.copy(
                error = oldState.error,
                loading = oldState.loading,
                stateTypes = StateTypes.SHOW_HOME_SCREEN,
                authModel = oldState.authModel
            )
            EmailLoginActions.ScreenName -> oldState.copy(
                error = oldState.error,
                loading = oldState.loading,
                stateTypes = StateTypes.SHOW_NAME_SCREEN,
                authModel = oldState.authModel
            )
            is EmailLoginActions.FetchedUserData -> oldState.copy(
                error = oldState.error,
                loading = oldState.loading,
                stateTypes = StateTypes.FETCHED_USER_DATA,
                authModel = action.data
            )
            else -> oldState
        }
    }

}
