/*
 * Defines the actions for the transports list: a loading flag, a fetched list of view models, and
 * a possibly null error.
 */
package com.privemex.hack.presentation.screens.transportation.list

import com.privemex.hack.common.redux.Action

sealed class TransportsActions: Action {
    class Loading(val loading: Boolean): TransportsActions()
    class Fetched(val viewModels: ArrayList<TransportsViewModel>): TransportsActions()
    class Error(val error: Throwable?): TransportsActions()
}
