/*
 * Declares the Dagger subcomponent that fills the @Inject members of each screen fragment listed
 * below, using a ScreenModule that supplies the navigation controller. Whoever holds the Builder
 * passes a ScreenModule through plus, calls build, then calls the inject overload that matches the
 * fragment's static type. All fragments injected through one built component share the
 * NavigationListener given to that module.
 */
package com.privemex.hack.injections.screens

import com.privemex.hack.injections.scopes.ActivityScope
import com.privemex.hack.presentation.screens.emailScreen.EmailLoginFragment
import com.privemex.hack.presentation.screens.eventdetail.EventFragment
import com.privemex.hack.presentation.screens.excursions.detail.ExcursionDetailFragment
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsFragment
import com.privemex.hack.presentation.screens.extraServices.ExtraServicesFragment
import com.privemex.hack.presentation.screens.flight.FlightsFragment
import com.privemex.hack.presentation.screens.guideChat.GuidesFragment
import com.privemex.hack.presentation.screens.hotLineScreen.HotLineFragment
import com.privemex.hack.presentation.screens.hotel.HotelsFragment
import com.privemex.hack.presentation.screens.hotel.detail.HotelDetailFragment
import com.privemex.hack.presentation.screens.login.LoginFragment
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

import dagger.Subcomponent

/**
 * Marking the subcomponent with ActivityScope lets it own bindings of that scope. The single
 * provider in ScreenModule is unscoped, so each injection still gets a fresh controller.
 */
@ActivityScope
@Subcomponent(modules = arrayOf(ScreenModule::class))
interface ScreenComponent {
    /**
     * plus must be called before build. ScreenModule has no no-argument constructor, so Dagger's
     * generated build throws IllegalStateException if the module was never set.
     */
    @Subcomponent.Builder
    interface Builder {
        fun plus(module: ScreenModule): Builder
        fun build(): ScreenComponent
    }

    fun inject(fragment: LoginFragment)

    //REGIST SCREEN
    fun inject(fragment: RegistrationFragment)

    //PROFILE SCREENS
    fun inject(fragment: ProfileFragment)

    fun inject(fragment: PersonalInfoFragment)

    //PROFILE&LOGIN
    fun inject(fragment: EmailLoginFragment)

    fun inject(fragment: NameLoginFragment)

    fun inject(fragment: HotLineFragment)

    fun inject(fragment: GuidesFragment)

    fun inject(fragment: CommonNotificationsFragment)

    //SERVICES SPECIFIED
    fun inject(fragment: ServicesSpecifiedFragment)

    //EXCURSION
    fun inject(fragment: ExcursionsFragment)

    fun inject(fragment: ExcursionDetailFragment)

    //TRANSPORTATION
    fun inject(fragment: TransportsFragment)

    fun inject(fragment: TransportDetailFragment)

    fun inject(fragment: FlightsFragment)

    fun inject(fragment: ExtraServicesFragment)


    //NOTIFICATIONS
    fun inject(fragment: NotificationsFragment)

    fun inject(fragment: NotificationDetailFragment)

    fun inject(fragment: EventFragment)

    //HOTEL
    fun inject(fragment: HotelsFragment)

    /**
     * Overloads are chosen at compile time, so the caller must hold a reference typed as the
     * concrete fragment, not as Fragment.
     */
    fun inject(fragment: HotelDetailFragment)
}
