/*
 * Turns each profile-screen action into a new ProfileState by copying the old state and replacing
 * only the fields that the action carries. The user-profile, events and notification-count results
 * also set stateTypes, so the view can tell which result just arrived. Loading, error,
 * person-count and voucher actions leave stateTypes as it was. Any other action returns the old
 * state unchanged.
 */
package com.privemex.hack.presentation.screens.profile

import com.privemex.hack.common.redux.Action
import com.privemex.hack.common.redux.Reducer
import com.privemex.hack.presentation.screens.profile.ProfileActions.Error
import com.privemex.hack.presentation.screens.profile.ProfileActions.EventsLoaded
import com.privemex.hack.presentation.screens.profile.ProfileActions.Loading
import com.privemex.hack.presentation.screens.profile.ProfileActions.NumberOfNotificationsFetched
import com.privemex.hack.presentation.screens.profile.ProfileActions.NumberOfPersonsFetched
import com.privemex.hack.presentation.screens.profile.ProfileActions.UserProfileFetched
import com.privemex.hack.presentation.screens.profile.ProfileActions.VoucherFetched
import com.privemex.hack.presentation.screens.profile.StateTypes.COUNT_NOTIFICATIONS_RECEIVED
import com.privemex.hack.presentation.screens.profile.StateTypes.EVENTS_RECEIVED
import com.privemex.hack.presentation.screens.profile.StateTypes.PROFILE_RECEIVED

class ProfileReducer : Reducer<ProfileState> {
    /**
     * Each branch returns a copy and never changes the earlier state object. For example, after
     * UserProfileFetched, stateTypes stays PROFILE_RECEIVED through later Loading or Error
     * actions, until EventsLoaded or NumberOfNotificationsFetched replaces it.
     */
    override fun reduce(oldState: ProfileState, action: Action): ProfileState = when (action) {
        is Loading -> oldState.copy(loading = action.loading)
        is Error -> oldState.copy(error = action.error)
        is UserProfileFetched -> oldState.copy(
            user = action.user,
            stateTypes = PROFILE_RECEIVED
        )
        is EventsLoaded -> {
            oldState.copy(
                notifications = action.events,
                stateTypes = EVENTS_RECEIVED
            )
        }
        is NumberOfPersonsFetched -> {
            // The person count and voucher id update without touching stateTypes, so stateTypes
            // still shows the last fetch result.
            oldState.copy(
                numberOfPerson = action.number
            )
        }
        is VoucherFetched -> {
            oldState.copy(
                voucherId = action.voucherId
            )
        }
        is NumberOfNotificationsFetched -> {
            oldState.copy(
                countNotifications = action.number,
                stateTypes = COUNT_NOTIFICATIONS_RECEIVED
            )
        }
        else -> oldState
    }


}
