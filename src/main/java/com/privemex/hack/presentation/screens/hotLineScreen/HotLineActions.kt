/*
 * Actions for the hot line store: an error, a loading flag, or a list of fetched hot line view
 * models.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import com.privemex.hack.common.redux.Action

import java.util.ArrayList

sealed class HotLineActions : Action {
    class Error(val error: Throwable?) : HotLineActions()
    class Loading(val loading: Boolean) : HotLineActions()
    class HotLinesFetched(val hotLines: ArrayList<HotLineViewModel>) : HotLineActions()
}
