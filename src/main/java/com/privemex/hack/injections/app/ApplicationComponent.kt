/*
 * Root Dagger component that combines ApplicationModule and ApiModule, whose @Singleton bindings
 * exist once per built component. It hands out the API subcomponent and a builder for the screen
 * subcomponent, and both can use its bindings. The inject methods perform members injection: an
 * object created by Android or by a plain constructor passes itself in to have its injected
 * members filled. Dagger fills only the members of the declared parameter type, so a subclass
 * passed here receives only its parent's fields.
 */
package com.privemex.hack.injections.app

import com.privemex.hack.android.NotificationPublisherBroadcastReceiver
import com.privemex.hack.android.alarm.AlarmManagerHandler
import com.privemex.hack.android.notifications.NotificationUtils
import com.privemex.hack.data.repositories.ApiRepositoryImpl
import com.privemex.hack.data.repositories.InstagramRepositoryImpl
import com.privemex.hack.data.storage.preferences.PreferencesRepositoryImpl
import com.privemex.hack.injections.api.ApiComponent
import com.privemex.hack.injections.api.ApiModule
import com.privemex.hack.injections.screens.ScreenComponent
import com.privemex.hack.presentation.screens.emailScreen.EmailLoginDispatcher
import com.privemex.hack.presentation.screens.excursions.detail.ExcursionDetailDispatcher
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsDispatcher
import com.privemex.hack.presentation.screens.extraServices.ExtraServicesDispatcher
import com.privemex.hack.presentation.screens.flight.FlightsDispatcher
import com.privemex.hack.presentation.screens.guideChat.GuidesDispatcher
import com.privemex.hack.presentation.screens.hotLineScreen.HotLinesChatViewHolder
import com.privemex.hack.presentation.screens.hotel.HotelsDispatcher
import com.privemex.hack.presentation.screens.login.LoginDispatcher
import com.privemex.hack.presentation.screens.main.NavigationActivity
import com.privemex.hack.presentation.screens.nameScreen.NameLoginDispatcher
import com.privemex.hack.presentation.screens.notifications.common.CommonNotificationsDispatcher
import com.privemex.hack.presentation.screens.notifications.detail.NotificationDetailDispatcher
import com.privemex.hack.presentation.screens.notifications.list.NotificationsDispatcher
import com.privemex.hack.presentation.screens.personalInfo.PersonalInfoDispatcher
import com.privemex.hack.presentation.screens.profile.ProfileDispatcher
import com.privemex.hack.presentation.screens.registration.RegistrationDispatcher
import com.privemex.hack.presentation.screens.servicesSpecified.ServicesSpecifiedDispatcher
import com.privemex.hack.presentation.screens.transportation.list.TransportsDispatcher
import com.privemex.hack.presentation.services.UpdateManagerService

import dagger.Component

import javax.inject.Singleton

/**
 * ApiModule is installed here, so its singletons belong to this component rather than to the
 * DataScope subcomponent.
 */
@Component(modules = [ApplicationModule::class, ApiModule::class])
@Singleton
interface ApplicationComponent {

    /**
     * [ApiComponent]
     */
    fun apiComponent(): ApiComponent

    /**
     * [ScreenComponent]
     */
    fun screenComponent(): ScreenComponent.Builder

    /**
     * inject broadcast
     */
    fun inject(receiver: NotificationPublisherBroadcastReceiver)

    /**
     * The alarm handler, the notification utilities and the broadcast receiver draw from the same
     * singleton graph as the screens.
     */
    fun inject(manager: AlarmManagerHandler)

    fun inject(utils: NotificationUtils)

    /**
     * ApplicationModule creates these repository and preferences instances with plain
     * constructors, and Dagger does not members-inject objects returned by provider methods, so
     * their members are filled only through these methods.
     */
    fun inject(repositoryImpl: ApiRepositoryImpl)

    fun inject(repository: InstagramRepositoryImpl)

    fun inject(preferences: PreferencesRepositoryImpl)

    /**
     * inject dispatchers
     */
    fun inject(dispatcher: EmailLoginDispatcher)

    fun inject(dispatcher: ExcursionsDispatcher)

    fun inject(dispatcher: ExtraServicesDispatcher)

    fun inject(dispatcher: FlightsDispatcher)

    /**
     * A view holder is injected here as well as the dispatchers, and each new injected screen
     * class needs its own overload.
     */
    fun inject(viewHolder: HotLinesChatViewHolder)

    fun inject(dispatcher: HotelsDispatcher)

    fun inject(dispatcher: LoginDispatcher)

    fun inject(activity: NavigationActivity)

    fun inject(dispatcher: NameLoginDispatcher)

    fun inject(dispatcher: NotificationsDispatcher)

    fun inject(dispatcher: PersonalInfoDispatcher)

    fun inject(dispatcher: RegistrationDispatcher)

    fun inject(dispatcher: ServicesSpecifiedDispatcher)

    fun inject(dispatcher: TransportsDispatcher)

    /**
     * Android creates the service and the activity itself, so they receive dependencies through
     * members injection instead of constructor injection.
     */
    fun inject(service: UpdateManagerService)

    fun inject(dispatcher: ExcursionDetailDispatcher)

    fun inject(dispatcher: GuidesDispatcher)

    fun inject(dispatcher: CommonNotificationsDispatcher)

    fun inject(dispatcher: NotificationDetailDispatcher)

    fun inject(dispatcher: ProfileDispatcher)
}
