/*
 * Copies the old GuidesState, setting only the field the action carries and its stateTypes; any
 * other action leaves the state as it was.
 */
package com.privemex.hack.presentation.screens.guideChat

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class GuidesReducer : Reducer<GuidesState> {
    override fun reduce(oldState: GuidesState, action: Action): GuidesState {
        return when (action) {
            is GuidesActions.Loading -> oldState.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
            is GuidesActions.Error -> oldState.copy(error = action.error, stateTypes = StateTypes.ERROR)
            is GuidesActions.GuidesFetched -> oldState.copy(guides = action.guides, stateTypes = StateTypes.MODIFY)
            else -> oldState
        }
    }

}
