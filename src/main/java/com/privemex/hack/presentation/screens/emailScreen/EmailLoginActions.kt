/*
 * Lists the actions the email login screen sends to its reducer: field edits, loading and error
 * flags, fetched user data, the social network flag, and two data-less navigation signals.
 */
package com.privemex.hack.presentation.screens.emailScreen

import com.privemex.hack.common.redux.Action
import com.privemex.hack.domain.models.AuthModel

sealed class EmailLoginActions : Action {
    internal class Error(val error : Throwable?) : EmailLoginActions()
    internal class Loading(val loading : Boolean) : EmailLoginActions()
    internal class EmailChanged(val email : String) : EmailLoginActions()
    internal class EmailPut(val email : String) : EmailLoginActions()
    internal class FetchedUserData(val data : AuthModel) : EmailLoginActions()
    internal class SocialNetworkRegistrationChose (val isSocialNetworkRegistration : Boolean) : EmailLoginActions()

    /**
     * Singleton objects carrying no data; the dispatcher sends them to move to the name or home
     * screen.
     */
    internal object ScreenName  : EmailLoginActions()
    internal object ScreenHome  : EmailLoginActions()
}
