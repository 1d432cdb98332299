/*
 * Actions of the voucher card. Fetched carries the tourist names and the human values, each joined
 * with ", ", as the dispatcher builds them.
 */
package com.privemex.hack.presentation.screens.servicesSpecified

import com.privemex.hack.common.redux.Action

sealed class ServicesSpecifiedActions : Action {
    data class Loading(val loading: Boolean) : ServicesSpecifiedActions()
    data class Error(val error: Throwable?) : ServicesSpecifiedActions()
    data class Fetched(
        val name: String,
        val dateOfIssue: String,
        val number: Int,
        val voucher: String,
        val human: String
    ) : ServicesSpecifiedActions()
}
