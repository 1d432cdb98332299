/*
 * Turns each PersonalInfoActions value into a new PersonalInfoState by copying the old one, so
 * oldState itself is never changed. Every handled action also sets stateTypes, which tells the
 * fragment what to redraw; any other action returns oldState unchanged.
 */
package com.privemex.hack.presentation.screens.personalInfo

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer

class PersonalInfoReducer : Reducer<PersonalInfoState> {

    override fun reduce(oldState: PersonalInfoState, action: Action): PersonalInfoState {
        var state = oldState
        when {
            // Only this case touches the loader, so after Loading(true) and then EmailFetched, the
            // loader stays visible until Loading(false) arrives.
            action is PersonalInfoActions.Loading ->
                state = state.copy(loading = action.loading, stateTypes = StateTypes.LOADING)
            action is PersonalInfoActions.Error ->
                state = state.copy(error = action.error, stateTypes = StateTypes.ERROR)
            action is PersonalInfoActions.EmailFetched ->
                state = state.copy(email = action.email, stateTypes = StateTypes.MODIFY)
            action is PersonalInfoActions.PhoneFetched ->
                state = state.copy(phone = action.phone, stateTypes = StateTypes.MODIFY)
            action is PersonalInfoActions.IsEmailActivated ->
                state = state.copy(isActivated = action.activated, stateTypes = StateTypes.MODIFY)
            // Keeps the typed email in state without causing a redraw.
            action is PersonalInfoActions.EmailChanged ->
                state = state.copy(email = action.email, stateTypes = StateTypes.IDLE)
            action is PersonalInfoActions.EmailSent ->
                state = state.copy(stateTypes = StateTypes.EMAIL_SENT)
            action is PersonalInfoActions.ServerNotAvailable ->
                state = state.copy(stateTypes = StateTypes.SERVER_UNAVAILABLE)

        }
        return state
    }
}
