/*
 * These are the profile screen's Redux actions. Because the class is sealed, a when over
 * ProfileActions can cover every case.
 */
package com.privemex.hack.presentation.screens.profile

import com.privemex.hack.common.redux.Action
import com.privemex.hack.domain.models.UserModel

sealed class ProfileActions : Action {
	data class Error(val error: Throwable?) : ProfileActions()
	data class Loading(val loading : Boolean) : ProfileActions()
	data class UserProfileFetched(val user : UserModel) : ProfileActions()
	/**
	 * The events are already wrapped as rows, so this list can go straight to
	 * EventsAdapter.updateItems.
	 */
	data class EventsLoaded(val events : ArrayList<EventsViewModel>) : ProfileActions()
	data class VoucherFetched(val voucherId: String) : ProfileActions()
	data class NumberOfPersonsFetched(val number: Int) : ProfileActions()
	data class NumberOfNotificationsFetched(val number: Int) : ProfileActions()
}
