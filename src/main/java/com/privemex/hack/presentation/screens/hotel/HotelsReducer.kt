/*
 * Folds hotel-screen actions into a new HotelState. Each handled action copies the old state,
 * changing only its own field plus stateTypes, and any other action returns the old state
 * unchanged.
 */
package com.privemex.hack.presentation.screens.hotel

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class HotelsReducer : Reducer<HotelState> {
    override fun reduce(oldState: HotelState, action: Action): HotelState =
      when (action) {
          is HotelsActions.Loading -> oldState.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
          is HotelsActions.Error -> oldState.copy(error = action.error, stateTypes = StateTypes.ERROR)
          is HotelsActions.Fetched -> oldState.copy(
              stateTypes = StateTypes.MODIFY,
              hotels = action.items
          )
          else -> oldState
      }
}
