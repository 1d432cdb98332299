/*
 * Actions for the excursions list: an error, a loading flag change, or a fetched list of view
 * models.
 */
package com.privemex.hack.presentation.screens.excursions.list

import com.privemex.hack.common.redux.Action

sealed class ExcursionsActions : Action {
    class Error(val error: Throwable?): ExcursionsActions()
    class Loading(val loading: Boolean): ExcursionsActions()
    class Fetched(val viewModels: ArrayList<ExcursionsViewModel>): ExcursionsActions()
}
