/*
 * Implements NavigationController by building each screen's fragment through its newInstance
 * factory and handing it to the NavigationListener supplied at construction, which does the actual
 * display. Methods that take clearStackBeforeShowing pass an empty Bundle, true and that flag
 * explicitly. The other methods rely on the listener's defaults: an empty Bundle, addToBackStack
 * true and clearBeforeShowing false. Detail screens get their view model packed into a Bundle
 * under a fixed key and passed to the fragment factory, while login goes to the listener's
 * separate displayLogin. The class holds no state beyond the listener, so every call is
 * independent of the others.
 */
package com.privemex.hack.presentation.navigation

import android.os.Bundle

import com.privemex.hack.domain.models.EventItem
import com.privemex.hack.domain.models.NotificationItem
import com.privemex.hack.presentation.screens.emailScreen.EmailLoginFragment
import com.privemex.hack.presentation.screens.eventdetail.EventFragment
import com.privemex.hack.presentation.screens.excursions.detail.ExcursionDetailFragment
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsFragment
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsViewModel
import com.privemex.hack.presentation.screens.extraServices.ExtraServicesFragment
import com.privemex.hack.presentation.screens.flight.FlightsFragment
import com.privemex.hack.presentation.screens.guideChat.GuidesFragment
import com.privemex.hack.presentation.screens.hotLineScreen.HotLineFragment
import com.privemex.hack.presentation.screens.hotel.HotelsFragment
import com.privemex.hack.presentation.screens.hotel.detail.HotelDetailFragment
import com.privemex.hack.presentation.screens.hotel.list.HotelViewModel
import com.privemex.hack.presentation.screens.nameScreen.NameLoginFragment
import com.privemex.hack.presentation.screens.notifications.common.CommonNotificationsFragment
import com.privemex.hack.presentation.screens.notifications.detail.NotificationDetailFragment
import com.privemex.hack.presentation.screens.notifications.list.NotificationsFragment
import com.privemex.hack.presentation.screens.personalInfo.PersonalInfoFragment
import com.privemex.hack.presentation.screens.profile.ProfileFragment
import com.privemex.hack.presentation.screens.registration.RegistrationFragment
import com.privemex.hack.presentation.screens.servicesSpecified.ServicesSpecifiedFragment
import com.privemex.hack.presentation.screens.transportation.detail.TransportDetailFragment
import com.privemex.hack.presentation.screens.transportation.list.TransportsFragment
import com.privemex.hack.presentation.screens.transportation.list.TransportsViewModel

/**
 * The listener is the only collaborator, and any exception it throws propagates to the caller of
 * the display method.
 */
class NavigationControllerImpl(private val navigationListener: NavigationListener) : NavigationController {
    override fun displayRegistrationFragment(clearStackBeforeShowing: Boolean) {
        // The bundle and back-stack arguments are written out only to reach the fourth parameter,
        // clearBeforeShowing, with the caller's flag.
        navigationListener.displayFragment(RegistrationFragment.newInstance(), Bundle(), true, clearStackBeforeShowing)
    }

    override fun displayProfileFragment(clearStackBeforeShowing: Boolean) {
        navigationListener.displayFragment(ProfileFragment.newInstance(), Bundle(), true, clearStackBeforeShowing)
    }

    override fun displayEventFragment(event: EventItem) {
        // This uses every listener default, so the event screen is always added to the back stack
        // and never clears it. The event reaches the fragment through its factory, not through the
        // bundle argument.
        navigationListener.displayFragment(EventFragment.newInstance(event))
    }

    override fun displayServiceSpecifiedFragment() {
        navigationListener.displayFragment(ServicesSpecifiedFragment.newInstance())
    }

    override fun displayLoginFragment() {
        // Login does not go through displayFragment, so any back-stack handling for it is left to
        // the listener's displayLogin.
        navigationListener.displayLogin()
    }

    override fun displayNotificationsFragment(type: Int, clearStackBeforeShowing: Boolean) {
        // type is forwarded without checks to NotificationsFragment.newInstance, and its meaning
        // is defined by that fragment.
        navigationListener.displayFragment(NotificationsFragment.newInstance(type), Bundle(), true, clearStackBeforeShowing)
    }

    override fun displayNotificationDetailFragment(notification: NotificationItem) {
        navigationListener.displayFragment(NotificationDetailFragment.newInstance(notification))
    }

    override fun displayHotelsFragment() {
        navigationListener.displayFragment(HotelsFragment.newInstance())
    }

    override fun displayHotelDetailFragment(viewModel: HotelViewModel) {
        val bundle = Bundle()
        // putSerializable compiles only because HotelViewModel is Serializable. The key string is
        // the only link to whoever reads this bundle, and a read under any other key returns null.
        bundle.putSerializable("HOTEL_PREFERENCE", viewModel)
        // The bundle goes to the fragment factory, not to the listener, whose bundle argument
        // stays the default empty one.
        navigationListener.displayFragment(HotelDetailFragment.newInstance(bundle))
    }

    override fun displayPersonalInfoFragment() {
        navigationListener.displayFragment(PersonalInfoFragment.newInstance())
    }

    override fun displayExcursionsFragment() {
        navigationListener.displayFragment(ExcursionsFragment.newInstance())
    }

    override fun displayExcursionDetailFragment(viewModel: ExcursionsViewModel) {
        val bundle = Bundle()
        // This follows the hotel detail pattern with its own key. Keys differ per screen, so
        // swapping them between methods would leave the reader with null.
        bundle.putSerializable("EXCURSION_PREFERENCE", viewModel)
        navigationListener.displayFragment(ExcursionDetailFragment.newInstance(bundle))
    }

    override fun displayTransportsFragment() {
        navigationListener.displayFragment(TransportsFragment.newInstance())
    }

    override fun displayTransportsDetailFragment(viewModel: TransportsViewModel) {
        val bundle = Bundle()
        // This is the same pattern again: the view model goes into the factory bundle, and the
        // listener receives the defaults.
        bundle.putSerializable("TRANSPORTS_PREFERENCE", viewModel)
        navigationListener.displayFragment(TransportDetailFragment.newInstance(bundle))
    }

    override fun displayFlightsFragment() {
        navigationListener.displayFragment(FlightsFragment.newInstance())
    }

    override fun displayExtraServicesFragment() {
        navigationListener.displayFragment(ExtraServicesFragment.newInstance())
    }

    override fun displayEmailScreenFragment(clearStackBeforeShowing: Boolean) {
        // This and the screens below follow the clearable pattern of displayRegistrationFragment,
        // always adding to the back stack and clearing it only when asked.
        navigationListener.displayFragment(EmailLoginFragment.newInstance(), Bundle(), true, clearStackBeforeShowing)
    }

    override fun displayNameScreen(clearStackBeforeShowing: Boolean) {
        navigationListener.displayFragment(NameLoginFragment.newInstance(), Bundle(), true, clearStackBeforeShowing)
    }

    override fun displayHotLinesScreen(clearStackBeforeShowing: Boolean) {
        navigationListener.displayFragment(HotLineFragment.newInstance(), Bundle(), true, clearStackBeforeShowing)
    }

    override fun displayGuidesScreen(clearStackBeforeShowing: Boolean) {
        navigationListener.displayFragment(GuidesFragment.newInstance(), Bundle(), true, clearStackBeforeShowing)
    }

    override fun displayCommonNotificationsScreen(clearStackBeforeShowing: Boolean) {
        navigationListener.displayFragment(CommonNotificationsFragment.newInstance(), Bundle(), true, clearStackBeforeShowing)
    }
}
