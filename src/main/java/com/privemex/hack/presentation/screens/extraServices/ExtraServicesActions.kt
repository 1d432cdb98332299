/*
 * Actions for the extra services store: an error (possibly null), a loading flag, or the fetched
 * row view models.
 */
package com.privemex.hack.presentation.screens.extraServices

import com.privemex.hack.common.redux.Action

sealed class ExtraServicesActions : Action {

    class Error(val error: Throwable?) : ExtraServicesActions()

    class Loading(val loading: Boolean) : ExtraServicesActions()

    class Fetched(val viewModels: ArrayList<ExtraServicesViewModel>) : ExtraServicesActions()

}
