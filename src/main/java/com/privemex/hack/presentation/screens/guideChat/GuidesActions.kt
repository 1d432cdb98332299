/*
 * Actions for the guides screen; GuidesReducer copies the loading flag, fetched rows or error each
 * carries into state.
 */
package com.privemex.hack.presentation.screens.guideChat

import com.privemex.hack.common.redux.Action

sealed class GuidesActions : Action {
    class Loading(val loading: Boolean) : GuidesActions()
    class GuidesFetched(val guides: ArrayList<GuideViewModel>) : GuidesActions()
    class Error(val error: Throwable?) : GuidesActions()
}
