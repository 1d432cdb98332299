/*
 * Builds and holds the application-wide object graph. A static builder collects an
 * ApplicationModule, which is required, and an ApiModule, which gets a default, and the
 * constructor wires one lazily created, cached provider for each shared dependency. Each public
 * inject overload hands an object the caller already created to a private helper, which pulls
 * values from these providers and sets them through the matching MembersInjector. As a result,
 * repositories, dispatchers, the activity, the service and the receiver share the same
 * preferences, API and database objects. Two nested components reuse the outer providers: the API
 * component fills request interceptors with the shared storage provider, and each screen
 * component, built from its own ScreenModule, gives fragments a navigation controller.
 */
package com.privemex.hack.injections.app;

import android.content.Context;

import com.privemex.hack.android.NotificationPublisherBroadcastReceiver;
import com.privemex.hack.android.NotificationPublisherBroadcastReceiver_MembersInjector;
import com.privemex.hack.android.alarm.AlarmManagerHandler;
import com.privemex.hack.android.alarm.AlarmManagerHandler_MembersInjector;
import com.privemex.hack.android.notifications.NotificationUtils;
import com.privemex.hack.android.notifications.NotificationUtils_MembersInjector;
import com.privemex.hack.data.api.configuration.ApiConfigurationFactory;
import com.privemex.hack.data.api.configuration.InstagramRetrofitConfiguration;
import com.privemex.hack.data.api.configuration.RequestInterceptor;
import com.privemex.hack.data.api.configuration.RequestInterceptor_MembersInjector;
import com.privemex.hack.data.api.providers.ApiServiceProvider;
import com.privemex.hack.data.api.providers.RetrofitApiServiceProvider;
import com.privemex.hack.data.repositories.ApiRepositoryImpl;
import com.privemex.hack.data.repositories.ApiRepositoryImpl_MembersInjector;
import com.privemex.hack.data.repositories.InstagramRepositoryImpl;
import com.privemex.hack.data.repositories.InstagramRepositoryImpl_MembersInjector;
import com.privemex.hack.data.storage.AppDatabase;
import com.privemex.hack.data.storage.StorageDataProvider;
import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.data.storage.preferences.PreferencesRepositoryImpl;
import com.privemex.hack.domain.ApiRepository;
import com.privemex.hack.domain.NotificationRepository;
import com.privemex.hack.injections.api.ApiComponent;
import com.privemex.hack.injections.api.ApiModule;
import com.privemex.hack.injections.api.ApiModule_ProvideApiServiceProviderFactory;
import com.privemex.hack.injections.api.ApiModule_ProvideRetrofitConfigurationFactory;
import com.privemex.hack.injections.api.ApiModule_ProvideSmRetrofitConfigurationFactory;
import com.privemex.hack.injections.screens.ScreenComponent;
import com.privemex.hack.injections.screens.ScreenModule;
import com.privemex.hack.injections.screens.ScreenModule_ProvideNavigationControllerFactory;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;
import com.privemex.hack.presentation.screens.emailScreen.EmailLoginDispatcher;
import com.privemex.hack.presentation.screens.emailScreen.EmailLoginDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.emailScreen.EmailLoginFragment;
import com.privemex.hack.presentation.screens.eventdetail.EventFragment;
import com.privemex.hack.presentation.screens.excursions.detail.ExcursionDetailDispatcher;
import com.privemex.hack.presentation.screens.excursions.detail.ExcursionDetailDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.excursions.detail.ExcursionDetailFragment;
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsDispatcher;
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsFragment;
import com.privemex.hack.presentation.screens.extraServices.ExtraServicesDispatcher;
import com.privemex.hack.presentation.screens.extraServices.ExtraServicesDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.extraServices.ExtraServicesFragment;
import com.privemex.hack.presentation.screens.flight.FlightsDispatcher;
import com.privemex.hack.presentation.screens.flight.FlightsDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.flight.FlightsFragment;
import com.privemex.hack.presentation.screens.guideChat.GuidesDispatcher;
import com.privemex.hack.presentation.screens.guideChat.GuidesDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.guideChat.GuidesFragment;
import com.privemex.hack.presentation.screens.hotLineScreen.HotLineFragment;
import com.privemex.hack.presentation.screens.hotLineScreen.HotLineFragment_MembersInjector;
import com.privemex.hack.presentation.screens.hotLineScreen.HotLinesChatViewHolder;
import com.privemex.hack.presentation.screens.hotLineScreen.HotLinesChatViewHolder_MembersInjector;
import com.privemex.hack.presentation.screens.hotel.HotelsDispatcher;
import com.privemex.hack.presentation.screens.hotel.HotelsDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.hotel.HotelsFragment;
import com.privemex.hack.presentation.screens.hotel.detail.HotelDetailFragment;
import com.privemex.hack.presentation.screens.login.LoginDispatcher;
import com.privemex.hack.presentation.screens.login.LoginDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.login.LoginFragment;
import com.privemex.hack.presentation.screens.main.NavigationActivity;
import com.privemex.hack.presentation.screens.main.NavigationActivity_MembersInjector;
import com.privemex.hack.presentation.screens.nameScreen.NameLoginDispatcher;
import com.privemex.hack.presentation.screens.nameScreen.NameLoginDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.nameScreen.NameLoginFragment;
import com.privemex.hack.presentation.screens.notifications.common.CommonNotificationsDispatcher;
import com.privemex.hack.presentation.screens.notifications.common.CommonNotificationsDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.notifications.common.CommonNotificationsFragment;
import com.privemex.hack.presentation.screens.notifications.detail.NotificationDetailDispatcher;
import com.privemex.hack.presentation.screens.notifications.detail.NotificationDetailDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.notifications.detail.NotificationDetailFragment;
import com.privemex.hack.presentation.screens.notifications.list.NotificationsDispatcher;
import com.privemex.hack.presentation.screens.notifications.list.NotificationsDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.notifications.list.NotificationsFragment;
import com.privemex.hack.presentation.screens.personalInfo.PersonalInfoDispatcher;
import com.privemex.hack.presentation.screens.personalInfo.PersonalInfoDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.personalInfo.PersonalInfoFragment;
import com.privemex.hack.presentation.screens.profile.ProfileDispatcher;
import com.privemex.hack.presentation.screens.profile.ProfileDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.profile.ProfileFragment;
import com.privemex.hack.presentation.screens.registration.RegistrationDispatcher;
import com.privemex.hack.presentation.screens.registration.RegistrationDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.registration.RegistrationFragment;
import com.privemex.hack.presentation.screens.servicesSpecified.ServicesSpecifiedDispatcher;
import com.privemex.hack.presentation.screens.servicesSpecified.ServicesSpecifiedDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.servicesSpecified.ServicesSpecifiedFragment;
import com.privemex.hack.presentation.screens.transportation.detail.TransportDetailFragment;
import com.privemex.hack.presentation.screens.transportation.list.TransportsDispatcher;
import com.privemex.hack.presentation.screens.transportation.list.TransportsDispatcher_MembersInjector;
import com.privemex.hack.presentation.screens.transportation.list.TransportsFragment;
import com.privemex.hack.presentation.services.UpdateManagerService;
import com.privemex.hack.presentation.services.UpdateManagerService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Only Builder.build can create an instance. Each instance owns its own DoubleCheck providers, so
 * a second component would build a separate set of preferences, database and API objects rather
 * than share the first one's.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached app Context taken from ApplicationModule. The preferences, Room database and storage
   * providers each read it, so the first get() on any of those three creates the Context, and
   * later ones reuse it.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * Cached InstagramRetrofitConfiguration from ApiModule. Only InstagramRepositoryImpl receives
   * it, and no other provider in this component takes it as input.
   */
  private Provider<InstagramRetrofitConfiguration> provideRetrofitConfigurationProvider;

  /**
   * Cached Retrofit configuration factory from ApiModule. Its only consumer is
   * provideApiServiceProvider, so it is first built at the moment the API service provider is
   * first requested.
   */
  private Provider<ApiConfigurationFactory<Retrofit>> provideSmRetrofitConfigurationProvider;

  /**
   * Holds a single ApiRepository. The same object fills the auth-repository fields of the three
   * login dispatchers and the API-repository fields of PersonalInfoDispatcher and
   * UpdateManagerService.
   */
  private Provider<ApiRepository> provideAuthRepositoryProvider;

  /**
   * Cached ApiServiceProvider built over the configuration factory. ApiRepositoryImpl,
   * ProfileDispatcher, ExcursionDetailDispatcher and UpdateManagerService all receive this one
   * instance.
   */
  private Provider<ApiServiceProvider> provideApiServiceProvider;

  /**
   * Cached PreferencesRepository built from the app Context. Most helpers below read it, and so
   * does HotLineFragment through the screen component, so every consumer sees the same preferences
   * object.
   */
  private Provider<PreferencesRepository> providePreferencesProvider;

  /**
   * Kept after initialize because getNotificationRepository calls the module's provide method
   * directly instead of going through a cached provider.
   */
  private ApplicationModule applicationModule;

  /**
   * Cached AppDatabase built from the app Context. Every NotificationRepository handed out by
   * getNotificationRepository is built over this one database instance.
   */
  private Provider<AppDatabase> provideRoomDatabaseProvider;

  /**
   * Cached StorageDataProvider built from the app Context. Only the nested API component reads it,
   * when injecting a RequestInterceptor.
   */
  private Provider<StorageDataProvider> provideStorageProvider;

  /**
   * Private, so the only way in is Builder.build. By then build has checked that an
   * ApplicationModule is set and has filled in a default ApiModule, so initialize can read both
   * modules.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The returned builder must be given an
   * ApplicationModule before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This value is not cached. Each call runs the module's provide method again and passes it the
   * shared database. For example, injecting ProfileDispatcher and then AlarmManagerHandler makes
   * two module calls, both with the same AppDatabase. Whether those calls return one repository
   * object or two depends on ApplicationModule. The database itself is created on the first call,
   * or on the first get() on its provider.
   */
  private NotificationRepository getNotificationRepository() {
    return ApplicationModule_ProvideNotificationRepositoryFactory.proxyProvideNotificationRepository(
        applicationModule, provideRoomDatabaseProvider.get());
  }

  /**
   * Assigns every provider field but builds no dependency. DoubleCheck.provider only wraps a
   * factory: it runs the factory on the first get() and returns that same value on every later
   * get().
   */
  private void initialize(final Builder builder) {
    this.provideSmRetrofitConfigurationProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSmRetrofitConfigurationFactory.create(builder.apiModule));
    // Must be assigned after the configuration factory field. create is handed the current field
    // value, so if the two assignments were swapped it would be handed null instead of the
    // configuration provider.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceProviderFactory.create(
                builder.apiModule, provideSmRetrofitConfigurationProvider));
    // Independent of every other provider, so its position among these assignments does not
    // matter.
    this.provideRetrofitConfigurationProvider =
        DoubleCheck.provider(ApiModule_ProvideRetrofitConfigurationFactory.create(builder.apiModule));
    // Built only from the module, with no provider inputs. Every consumer of the auth repository
    // or the API repository receives the single value this produces.
    this.provideAuthRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAuthRepositoryFactory.create(builder.applicationModule));
    // Must be set before the preferences, database and storage providers, because each of them
    // receives this field as an argument and would otherwise be handed null.
    this.provideAppContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppContextFactory.create(builder.applicationModule));
    // Preferences are created from the Context on the first get(). Because both providers are
    // cached, the Context is built at most once even when preferences, database and storage all
    // need it.
    this.providePreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesFactory.create(
                builder.applicationModule, provideAppContextProvider));
    // Saved for getNotificationRepository, which passes this module directly to the provide-method
    // call on each request.
    this.applicationModule = builder.applicationModule;
    // The database is opened lazily through this provider. getNotificationRepository reads it on
    // every call, but the database is built only once.
    this.provideRoomDatabaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRoomDatabaseFactory.create(
                builder.applicationModule, provideAppContextProvider));
    // Shares the same cached Context as preferences and the database. Nothing in this outer class
    // reads it; only ApiComponentImpl's helper does.
    this.provideStorageProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideStorageProviderFactory.create(
                builder.applicationModule, provideAppContextProvider));
  }

  /**
   * Each call returns a fresh builder, so every screen component is separate and bound to whatever
   * ScreenModule is passed to plus. The outer singletons stay shared across all of these screen
   * components.
   */
  public ScreenComponent.Builder screenComponent() {
    return new ScreenComponentBuilder();
  }

  public void inject(PreferencesRepositoryImpl preferencesRepositoryImpl) {}

  /**
   * Each public inject overload only forwards to a private helper. The caller constructs the
   * object itself, and this component sets its fields afterward, so those fields stay unset until
   * the call returns.
   */
  public void inject(ApiRepositoryImpl apiRepository) {
    injectApiRepositoryImpl(apiRepository);
  }

  public void inject(InstagramRepositoryImpl instagramRepositoryImpl) {
    injectInstagramRepositoryImpl(instagramRepositoryImpl);
  }

  /**
   * Forwards to the helper that gives the dispatcher the shared auth repository and preferences.
   */
  public void inject(LoginDispatcher loginDispatcher) {
    injectLoginDispatcher(loginDispatcher);
  }

  public void inject(ProfileDispatcher profileDispatcher) {
    injectProfileDispatcher(profileDispatcher);
  }

  /**
   * Called with an activity that already exists. The helper sets its preferences and notification
   * fields in place.
   */
  public void inject(NavigationActivity navigationActivity) {
    injectNavigationActivity(navigationActivity);
  }

  public void inject(NotificationsDispatcher notificationsDispatcher) {
    injectNotificationsDispatcher(notificationsDispatcher);
  }

  public void inject(RegistrationDispatcher registrationDispatcher) {
    injectRegistrationDispatcher(registrationDispatcher);
  }

  public void inject(ServicesSpecifiedDispatcher servicesSpecifiedDispatcher) {
    injectServicesSpecifiedDispatcher(servicesSpecifiedDispatcher);
  }

  public void inject(HotelsDispatcher hotelsDispatcher) {
    injectHotelsDispatcher(hotelsDispatcher);
  }

  public void inject(PersonalInfoDispatcher personalInfoDispatcher) {
    injectPersonalInfoDispatcher(personalInfoDispatcher);
  }

  public void inject(ExcursionsDispatcher excursionsDispatcher) {
    injectExcursionsDispatcher(excursionsDispatcher);
  }

  public void inject(TransportsDispatcher transportsDispatcher) {
    injectTransportsDispatcher(transportsDispatcher);
  }

  public void inject(FlightsDispatcher flightsDispatcher) {
    injectFlightsDispatcher(flightsDispatcher);
  }

  public void inject(NotificationDetailDispatcher notificationDetailDispatcher) {
    injectNotificationDetailDispatcher(notificationDetailDispatcher);
  }

  public void inject(ExtraServicesDispatcher extraServicesDispatcher) {
    injectExtraServicesDispatcher(extraServicesDispatcher);
  }

  /**
   * The notification helper, alarm handler and broadcast receiver are injected from this
   * application-level graph. They therefore share the preferences and database with the screens'
   * dispatchers.
   */
  public void inject(NotificationUtils notificationUtils) {
    injectNotificationUtils(notificationUtils);
  }

  public void inject(AlarmManagerHandler alarmManagerHandler) {
    injectAlarmManagerHandler(alarmManagerHandler);
  }

  public void inject(NotificationPublisherBroadcastReceiver notificationPublisherBroadcastReceiver) {
    injectNotificationPublisherBroadcastReceiver(notificationPublisherBroadcastReceiver);
  }

  public void inject(EmailLoginDispatcher emailLoginDispatcher) {
    injectEmailLoginDispatcher(emailLoginDispatcher);
  }

  public void inject(NameLoginDispatcher nameLoginDispatcher) {
    injectNameLoginDispatcher(nameLoginDispatcher);
  }

  public void inject(ExcursionDetailDispatcher excursionDetailDispatcher) {
    injectExcursionDetailDispatcher(excursionDetailDispatcher);
  }

  public void inject(GuidesDispatcher guidesDispatcher) {
    injectGuidesDispatcher(guidesDispatcher);
  }

  /**
   * A view holder is injected here rather than through a screen component, so it gets app-level
   * values but no navigation controller.
   */
  public void inject(HotLinesChatViewHolder hotLinesChatViewHolder) {
    injectHotLinesChatViewHolder(hotLinesChatViewHolder);
  }

  public void inject(CommonNotificationsDispatcher commonNotificationsDispatcher) {
    injectCommonNotificationsDispatcher(commonNotificationsDispatcher);
  }

  /**
   * The service receives the widest set of dependencies; see its helper for the build order.
   */
  public void inject(UpdateManagerService updateManagerService) {
    injectUpdateManagerService(updateManagerService);
  }

  /**
   * Returns a new ApiComponentImpl on every call. It holds no state of its own and reads the outer
   * providers, so all of these instances hand out the same StorageDataProvider.
   */
  public ApiComponent apiComponent() {
    return new ApiComponentImpl();
  }

  /**
   * On the first injection that needs it, get() builds the configuration factory and then the
   * ApiServiceProvider; later injections reuse both.
   */
  private ApiRepositoryImpl injectApiRepositoryImpl(ApiRepositoryImpl instance) {
    ApiRepositoryImpl_MembersInjector.injectApiServiceProvider(
        instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * Supplies the Instagram configuration, which no other helper in this component uses.
   */
  private InstagramRepositoryImpl injectInstagramRepositoryImpl(InstagramRepositoryImpl instance) {
    InstagramRepositoryImpl_MembersInjector.injectInstagramRetrofitConfiguration(
        instance, provideRetrofitConfigurationProvider.get());
    return instance;
  }

  /**
   * Gives the dispatcher the shared ApiRepository as its auth repository, plus the shared
   * preferences. EmailLoginDispatcher and NameLoginDispatcher receive exactly these same two
   * objects.
   */
  private LoginDispatcher injectLoginDispatcher(LoginDispatcher instance) {
    LoginDispatcher_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
    LoginDispatcher_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Worked example on a fresh component. The service-provider get() builds the configuration
   * factory, then the service. The preferences get() builds the Context, then preferences.
   * getNotificationRepository builds the database, reusing that Context, and then calls the
   * module. A second ProfileDispatcher reuses every cached value and only repeats the notification
   * module call.
   */
  private ProfileDispatcher injectProfileDispatcher(ProfileDispatcher instance) {
    ProfileDispatcher_MembersInjector.injectApiServiceProvider(
        instance, provideApiServiceProvider.get());
    ProfileDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    ProfileDispatcher_MembersInjector.injectNotificationsRepository(
        instance, getNotificationRepository());
    return instance;
  }

  /**
   * Preferences are read twice, for two separate fields. Both get() calls return the same cached
   * object, so the two fields refer to one instance.
   */
  private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
    NavigationActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    NavigationActivity_MembersInjector.injectNotificationRepository(
        instance, getNotificationRepository());
    NavigationActivity_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Receives a repository from getNotificationRepository rather than a cached value. This
   * dispatcher and NotificationDetailDispatcher therefore may hold different repository objects
   * built over the same database.
   */
  private NotificationsDispatcher injectNotificationsDispatcher(NotificationsDispatcher instance) {
    NotificationsDispatcher_MembersInjector.injectNotificationRepository(
        instance, getNotificationRepository());
    return instance;
  }

  /**
   * Only preferences are needed here. The registration, services, hotels, excursions, transports,
   * flights, extra-services and guides dispatchers all follow this same one-field pattern.
   */
  private RegistrationDispatcher injectRegistrationDispatcher(RegistrationDispatcher instance) {
    RegistrationDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private ServicesSpecifiedDispatcher injectServicesSpecifiedDispatcher(
      ServicesSpecifiedDispatcher instance) {
    ServicesSpecifiedDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private HotelsDispatcher injectHotelsDispatcher(HotelsDispatcher instance) {
    HotelsDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Here the cached ApiRepository fills a field named apiRepository, while the login dispatchers
   * store the very same object as their auth repository.
   */
  private PersonalInfoDispatcher injectPersonalInfoDispatcher(PersonalInfoDispatcher instance) {
    PersonalInfoDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    PersonalInfoDispatcher_MembersInjector.injectApiRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  private ExcursionsDispatcher injectExcursionsDispatcher(ExcursionsDispatcher instance) {
    ExcursionsDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private TransportsDispatcher injectTransportsDispatcher(TransportsDispatcher instance) {
    TransportsDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private FlightsDispatcher injectFlightsDispatcher(FlightsDispatcher instance) {
    FlightsDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private NotificationDetailDispatcher injectNotificationDetailDispatcher(
      NotificationDetailDispatcher instance) {
    NotificationDetailDispatcher_MembersInjector.injectNotificationRepository(
        instance, getNotificationRepository());
    return instance;
  }

  private ExtraServicesDispatcher injectExtraServicesDispatcher(ExtraServicesDispatcher instance) {
    ExtraServicesDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * A non-screen helper that takes the same shared preferences as the dispatchers.
   */
  private NotificationUtils injectNotificationUtils(NotificationUtils instance) {
    NotificationUtils_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Needs both preferences and a notification repository. The repository comes from a fresh module
   * call on each injection, while the preferences object is reused.
   */
  private AlarmManagerHandler injectAlarmManagerHandler(AlarmManagerHandler instance) {
    AlarmManagerHandler_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    AlarmManagerHandler_MembersInjector.injectNotificationsRepository(
        instance, getNotificationRepository());
    return instance;
  }

  /**
   * The receiver gets only a notification repository, built over the shared database by a new
   * module call.
   */
  private NotificationPublisherBroadcastReceiver injectNotificationPublisherBroadcastReceiver(
      NotificationPublisherBroadcastReceiver instance) {
    NotificationPublisherBroadcastReceiver_MembersInjector.injectNotificationsRepository(
        instance, getNotificationRepository());
    return instance;
  }

  private EmailLoginDispatcher injectEmailLoginDispatcher(EmailLoginDispatcher instance) {
    EmailLoginDispatcher_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
    EmailLoginDispatcher_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private NameLoginDispatcher injectNameLoginDispatcher(NameLoginDispatcher instance) {
    NameLoginDispatcher_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
    NameLoginDispatcher_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Shares the ApiServiceProvider instance already given to ProfileDispatcher and
   * ApiRepositoryImpl, along with the shared preferences.
   */
  private ExcursionDetailDispatcher injectExcursionDetailDispatcher(
      ExcursionDetailDispatcher instance) {
    ExcursionDetailDispatcher_MembersInjector.injectApiServiceProvider(
        instance, provideApiServiceProvider.get());
    ExcursionDetailDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private GuidesDispatcher injectGuidesDispatcher(GuidesDispatcher instance) {
    GuidesDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private HotLinesChatViewHolder injectHotLinesChatViewHolder(
      HotLinesChatViewHolder instance) {
    HotLinesChatViewHolder_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Like ProfileDispatcher, this combines cached preferences with a notification repository
   * requested anew on each call.
   */
  private CommonNotificationsDispatcher injectCommonNotificationsDispatcher(
      CommonNotificationsDispatcher instance) {
    CommonNotificationsDispatcher_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    CommonNotificationsDispatcher_MembersInjector.injectNotificationsRepository(
        instance, getNotificationRepository());
    return instance;
  }

  /**
   * Takes four dependencies, more than any other helper here. On a fresh component, these get()
   * calls decide which objects are built first. Preferences, the API repository and the service
   * provider are each built at most once, while the notification repository module call repeats on
   * every injection.
   */
  private UpdateManagerService injectUpdateManagerService(UpdateManagerService instance) {
    UpdateManagerService_MembersInjector.injectPreferencesRepository(
        instance, providePreferencesProvider.get());
    UpdateManagerService_MembersInjector.injectApiRepository(instance, provideAuthRepositoryProvider.get());
    UpdateManagerService_MembersInjector.injectApiServiceProvider(
        instance, provideApiServiceProvider.get());
    UpdateManagerService_MembersInjector.injectNotificationRepository(
        instance, getNotificationRepository());
    return instance;
  }

  /**
   * A non-static inner class so it can reach the outer providers. It has no modules or cached
   * fields of its own.
   */
  private final class ApiComponentImpl implements ApiComponent {
    private ApiComponentImpl() {}

    public void inject(RequestInterceptor requestInterceptor) {
      injectRequestInterceptor(requestInterceptor);
    }

    public void inject(RetrofitApiServiceProvider retrofitApiServiceProvider) {}

    /**
     * Gives the interceptor the outer, cached StorageDataProvider. The first such injection
     * creates it from the app Context.
     */
    private RequestInterceptor injectRequestInterceptor(RequestInterceptor instance) {
      RequestInterceptor_MembersInjector.injectStorageProvider(instance, provideStorageProvider.get());
      return instance;
    }
  }

  /**
   * Child component tied to one ScreenModule. As an inner class, it can read the outer providers,
   * such as preferences for HotLineFragment.
   */
  private final class ScreenComponentImpl implements ScreenComponent {
    /**
     * Set once from the builder. Every fragment helper passes it to the navigation-controller
     * provide method.
     */
    private ScreenModule screenModule;

    private ScreenComponentImpl(ScreenComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Copies the module out of the builder. build has already rejected a missing module, so this
     * field is never null here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ScreenComponentBuilder builder) {
      this.screenModule = builder.screenModule;
    }

    /**
     * Every fragment overload forwards to a helper that sets the navigation controller declared on
     * the base fragment.
     */
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    public void inject(RegistrationFragment registrationFragment) {
      injectRegistrationFragment(registrationFragment);
    }

    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    public void inject(EventFragment eventDetailFragment) {
      injectEventFragment(eventDetailFragment);
    }

    public void inject(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment(notificationsFragment);
    }

    public void inject(NotificationDetailFragment notificationDetailFragment) {
      injectNotificationDetailFragment(notificationDetailFragment);
    }

    public void inject(HotelsFragment hotelsFragment) {
      injectHotelsFragment(hotelsFragment);
    }

    public void inject(HotelDetailFragment hotelDetailFragment) {
      injectHotelDetailFragment(hotelDetailFragment);
    }

    public void inject(PersonalInfoFragment personalInfoFragment) {
      injectPersonalInfoFragment(personalInfoFragment);
    }

    public void inject(ExcursionsFragment excursionsFragment) {
      injectExcursionsFragment(excursionsFragment);
    }

    public void inject(ExcursionDetailFragment excursionDetailFragment) {
      injectExcursionDetailFragment(excursionDetailFragment);
    }

    public void inject(TransportsFragment transportsFragment) {
      injectTransportsFragment(transportsFragment);
    }

    public void inject(TransportDetailFragment transportDetailFragment) {
      injectTransportDetailFragment(transportDetailFragment);
    }

    public void inject(ServicesSpecifiedFragment servicesSpecifiedFragment) {
      injectServicesSpecifiedFragment(servicesSpecifiedFragment);
    }

    public void inject(FlightsFragment flightsFragment) {
      injectFlightsFragment(flightsFragment);
    }

    public void inject(ExtraServicesFragment extraServicesFragment) {
      injectExtraServicesFragment(extraServicesFragment);
    }

    public void inject(EmailLoginFragment emailLoginFragment) {
      injectEmailLoginFragment(emailLoginFragment);
    }

    public void inject(NameLoginFragment nameLoginFragment) {
      injectNameLoginFragment(nameLoginFragment);
    }

    public void inject(HotLineFragment hotLineFragment) {
      injectHotLineFragment(hotLineFragment);
    }

    public void inject(GuidesFragment guidesFragment) {
      injectGuidesFragment(guidesFragment);
    }

    public void inject(CommonNotificationsFragment commonNotificationsFragment) {
      injectCommonNotificationsFragment(commonNotificationsFragment);
    }

    /**
     * The navigation controller comes from a direct module call on each injection, not from a
     * cached provider. Each fragment therefore gets whatever the ScreenModule method returns for
     * that call.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private EventFragment injectEventFragment(EventFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private NotificationDetailFragment injectNotificationDetailFragment(
        NotificationDetailFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private HotelsFragment injectHotelsFragment(HotelsFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private HotelDetailFragment injectHotelDetailFragment(HotelDetailFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private ExcursionsFragment injectExcursionsFragment(ExcursionsFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private ExcursionDetailFragment injectExcursionDetailFragment(ExcursionDetailFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private TransportsFragment injectTransportsFragment(TransportsFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private TransportDetailFragment injectTransportDetailFragment(TransportDetailFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private ServicesSpecifiedFragment injectServicesSpecifiedFragment(
        ServicesSpecifiedFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private FlightsFragment injectFlightsFragment(FlightsFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private ExtraServicesFragment injectExtraServicesFragment(ExtraServicesFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private EmailLoginFragment injectEmailLoginFragment(EmailLoginFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private NameLoginFragment injectNameLoginFragment(NameLoginFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    /**
     * The only fragment helper that also needs an app-level value. It gets the outer, shared
     * preferences in addition to the navigation controller.
     */
    private HotLineFragment injectHotLineFragment(HotLineFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      HotLineFragment_MembersInjector.injectPreferencesRepository(
          instance, providePreferencesProvider.get());
      return instance;
    }

    private GuidesFragment injectGuidesFragment(GuidesFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }

    private CommonNotificationsFragment injectCommonNotificationsFragment(CommonNotificationsFragment instance) {
      BaseFragment_MembersInjector.injectNavigationController(
          instance, ScreenModule_ProvideNavigationControllerFactory.proxyProvideNavigationController(screenModule));
      return instance;
    }
  }

  /**
   * Collects the one required ScreenModule. plus must be called with a non-null module before
   * build.
   */
  private final class ScreenComponentBuilder implements ScreenComponent.Builder {
    private ScreenModule screenModule;

    @Override
    public ScreenComponent build() {
      // Fails at build time, naming the module class in the message, rather than leaving a null
      // module to show up on the first fragment injection.
      if (screenModule == null) {
        throw new IllegalStateException(ScreenModule.class.getCanonicalName() + " must be set");
      }
      return new ScreenComponentImpl(this);
    }

    @Override
    public ScreenComponentBuilder plus(ScreenModule screenModule) {
      // checkNotNull throws NullPointerException on null, so a null module is rejected here
      // instead of reaching build. A second plus call replaces the first module.
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }
  }

  /**
   * Collects the modules for the top-level component. Its constructor is private, so it is
   * reachable only through builder().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {}

    public ApplicationComponent build() {
      // ApiModule is optional. If none was set, a new default ApiModule is created here, before
      // the required-module check runs.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // ApplicationModule has no default and must be passed in. Without it, build throws
      // IllegalStateException naming the module.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Hands this builder to the constructor so initialize can read both modules. The component
      // keeps only the ApplicationModule reference, not the builder.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null immediately through checkNotNull. Calling this again replaces the module set
     * before.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional setter. Skipping it lets build use a default ApiModule, while passing null throws
     * right away.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
