/*
 * Folds hot-line actions into a new HotLineState. Loading, Error and HotLinesFetched each copy the
 * old state, change their own field and set the matching stateTypes. Any other action returns the
 * old state unchanged. Untouched fields carry over, so a loaded list survives a later Loading.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class HotLineReducer : Reducer<HotLineState> {

  override fun reduce(oldState: HotLineState, action: Action): HotLineState {
    var newState = oldState

    if (action is HotLineActions.Loading) {

      newState = newState.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
    } else if (action is HotLineActions.Error) {

      newState = newState.copy(error = action.error, stateTypes = StateTypes.ERROR)
    } else if (action is HotLineActions.HotLinesFetched) {

      newState = newState.copy(hotLines = action.hotLines, stateTypes = StateTypes.MODIFY)
    }

    return newState
  }
}
