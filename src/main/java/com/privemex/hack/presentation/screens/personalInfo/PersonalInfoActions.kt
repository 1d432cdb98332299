/*
 * Closed set of redux actions carrying an error, a loading flag, a fetched email and phone, an
 * activation status and an edited email, plus two payload-free singleton events; sealed, so a when
 * over them can be exhaustive.
 */
package com.privemex.hack.presentation.screens.personalInfo

import com.privemex.hack.common.redux.Action

sealed class PersonalInfoActions : Action {
    class Error(val error: Throwable?) : PersonalInfoActions()
    class Loading(val loading: Boolean) : PersonalInfoActions()
    class EmailFetched(val email: String) : PersonalInfoActions()
    class PhoneFetched(val phone: String) : PersonalInfoActions()
    class IsEmailActivated(val activated: Boolean) : PersonalInfoActions()
    class EmailChanged(val email: String) : PersonalInfoActions()
    object EmailSent : PersonalInfoActions()
    object ServerNotAvailable : PersonalInfoActions()
}
