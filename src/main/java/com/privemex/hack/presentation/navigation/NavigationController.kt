/*
 * Declares every screen transition the presentation layer can request, so callers depend on this
 * interface rather than on fragment classes. Transitions that may start a fresh flow take
 * clearStackBeforeShowing, which defaults to false. Detail transitions take the item or list view
 * model to show.
 */
package com.privemex.hack.presentation.navigation

import com.privemex.hack.domain.models.EventItem
import com.privemex.hack.domain.models.NotificationItem
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsViewModel
import com.privemex.hack.presentation.screens.hotel.list.HotelViewModel
import com.privemex.hack.presentation.screens.transportation.list.TransportsViewModel

interface NavigationController {
    /**
     * Overrides inherit the defaults declared here and may not redeclare them. Changing a default
     * here therefore changes every call that omits the argument.
     */
    fun displayRegistrationFragment(clearStackBeforeShowing: Boolean = false)

    fun displayProfileFragment(clearStackBeforeShowing: Boolean = false)

    fun displayEventFragment(event: EventItem)

    fun displayNotificationsFragment(type: Int, clearStackBeforeShowing: Boolean = false)

    fun displayNotificationDetailFragment(notification: NotificationItem)

    fun displayServiceSpecifiedFragment()

    fun displayLoginFragment()

    fun displayHotelsFragment()

    fun displayHotelDetailFragment(viewModel: HotelViewModel)

    fun displayPersonalInfoFragment()

    fun displayExcursionsFragment()

    fun displayExcursionDetailFragment(viewModel: ExcursionsViewModel)

    fun displayTransportsFragment()

    fun displayTransportsDetailFragment(viewModel: TransportsViewModel)

    fun displayFlightsFragment()

    fun displayExtraServicesFragment()

    fun displayEmailScreenFragment(clearStackBeforeShowing: Boolean = false)

    fun displayNameScreen(clearStackBeforeShowing: Boolean = false)

    fun displayHotLinesScreen(clearStackBeforeShowing: Boolean = false)

    fun displayGuidesScreen(clearStackBeforeShowing: Boolean = false)

    fun displayCommonNotificationsScreen(clearStackBeforeShowing: Boolean = false)
}
