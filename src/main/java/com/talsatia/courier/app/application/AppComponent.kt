/*
 * Wires the program by hand. Eager vals are built with the component and lazy ones on first
 * access, then cached; the factory methods build fresh view models and use cases on every call.
 * Most lazy data objects depend on the database and sessionRepository. Touching
 * remoteConfigUserConfig first, for example, also opens the database and builds the session
 * repository. Every Retrofit service comes from service(), which reads httpClient at that moment,
 * so replacing httpClient only reaches services created afterwards; cached ones keep the old
 * client.
 */
package com.talsatia.courier.app.application

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.data.data.DevicePushTokenSource
import com.data.device.GoogleServicesCheck
import com.data.util.AppSchedulerProvider
import com.data.util.SchedulerProvider
import com.galnerio.customer_chat_util.sdk.core.CustomerChatInitializer
import com.galnerio.database.AppDatabase
import com.galnerio.database.util.AddressFormatterAdapter
import com.galnerio.delivery.presentation.accept.components.DeclineBottomSheet
import com.galnerio.delivery.presentation.accept.components.DeclineBottomSheetViewModel
import com.galnerio.diagnostics.analytics.DiagnosticsLogger
import com.galnerio.diagnostics.data.DiagnosticsService
import com.galnerio.diagnostics.domain.CheckAppNotificationsPermissionsUseCase
import com.galnerio.diagnostics.domain.CheckDeviceTokenUseCase
import com.galnerio.diagnostics.domain.FixTokenUseCase
import com.galnerio.diagnostics.domain.SendTestPushUseCase
import com.galnerio.diagnostics.presentation.mapper.NotificationsDiagnosticsFragmentViewModel
import com.galnerio.diagnostics.presentation.mapper.NotificationsDiagnosticsFragmentViewStateMapper
import com.galnerio.dispatcherchat.DispatcherChat
import com.galnerio.dispatcherchat.data.FreshChatRepository
import com.galnerio.experience_tools.appboy.AppBoyManager
import com.galnerio.history.data.network.HistoryService
import com.galnerio.history.data.network.mapper.HistoryResponseMapper
import com.galnerio.history.domain.FetchHistoryUseCase
import com.galnerio.history.mapper.HistoryAllDeliveriesMapper
import com.galnerio.history.mapper.HistoryLastDeliveryMapper
import com.galnerio.history.mapper.HistorySummationMapper
import com.galnerio.history.presentation.main.HistoryViewModel
import com.galnerio.history.presentation.main.alldeliveries.mapper.AllDeliveriesSectionViewEntityMapper
import com.galnerio.history.presentation.main.latestdelivery.mapper.LatestDeliveryItemSectionViewEntityMapper
import com.galnerio.history.presentation.main.summation.mapper.SummationSectionViewEntityMapper
import com.galnerio.logger.logger.AnalyticsEventLogger
import com.galnerio.logger.logger.EventLogger
import com.galnerio.navigation.chat.legacy.initializer.LegacyCustomerChatInitializer
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.galnerio.remote_config.backend.RemoteConfigBackend
import com.galnerio.remote_config.data.RemoteConfigUserConfig
import com.galnerio.settings.FreshChatSettings
import com.talsatia.courier.app.session.SessionRepository
import com.talsatia.courier.base.presentation.provider.ResourceProvider
import com.talsatia.courier.base.util.address.AddressFormatter
import com.talsatia.courier.base.util.address.BaseAddressFormatter
import com.talsatia.courier.base.util.address.HKAddressFormatter
import com.talsatia.courier.base.util.address.MYAddressFormatter
import com.talsatia.courier.base.util.address.PHAddressFormatter
import com.talsatia.courier.base.util.address.PKAddressFormatter
import com.talsatia.courier.freshchat.FreshChatConfig
import com.talsatia.courier.freshchat.FreshChatManagerFactory
import com.talsatia.courier.legacy.api.service.ITalsatiaService
import com.talsatia.courier.legacy.appinfo.AppInfoProvider
import com.talsatia.courier.legacy.appinfo.EnvironmentProvider
import com.talsatia.courier.legacy.appinfo.IConfigManager
import com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.data.AcceptViewRepo
import com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.data.DeliveryApiRequest
import com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.data.DeliveryRepository
import com.talsatia.courier.legacy.model.vehicle.VehicleSettingsStore
import com.talsatia.courier.legacy.model.vehicle.VehicleStore
import com.talsatia.courier.legacy.util.config.EnvironmentConfig
import com.talsatia.courier.push.analytics.PushLogger
import com.talsatia.courier.push.tokenregistery.data.api.TokenRegistryService
import com.talsatia.courier.push.tokenregistery.injection.PushTokenUpdateIntentServiceModule
import com.talsatia.courier.push.tokenregistery.injection.PushTokenUpdateServiceComponent
import com.talsatia.courier.push.tokenregistery.services.PushTokenUpdateIntentServiceInjector
import com.talsatia.courier.state.usecase.StateRepository
import com.talsatia.courier.storage.ConfigStore
import com.talsatia.courier.storage.StorageManager
import com.ui.common.base.BaseInjectionBottomSheet
import com.ui.common.extensions.ActionHandler
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The program's object graph: the app-wide singletons, built from the modules' provide methods
 * when first asked for.
 */
class AppComponent(val application: Application) {

    /**
     * Creates the repositories behind the lazy properties below; the module itself is built
     * eagerly with the component.
     */
    private val domainModule = DomainModule()

    /**
     * allowMainThreadQueries lets these lazy chains touch the database from the main thread;
     * without it Room throws on main-thread queries.
     */
    val database: AppDatabase by lazy {
        // the session is read when SessionRepository is created, on whatever thread asks first
        Room.databaseBuilder(application, AppDatabase::class.java, AppDatabase.NAME)
            .allowMainThreadQueries()
            .build()
    }

    /**
     * First access also opens the database if nothing has yet, since the repository is built from
     * the session DAO.
     */
    val sessionRepository: SessionRepository by lazy { domainModule.provideSessionRepo(database.sessionDao()) }

    /**
     * Remote-config targeting and, below, the environment config both read the one session
     * repository instance.
     */
    val remoteConfigUserConfig: RemoteConfigUserConfig by lazy {
        domainModule.provideRemoteConfigRepository(sessionRepository)
    }

    val environmentConfig: EnvironmentConfig by lazy {
        domainModule.provideEnvironmentConfigRepository(sessionRepository)
    }

    /**
     * Needs the step and courier DAOs, so its first access also forces the database open.
     */
    val stateRepository: StateRepository by lazy {
        domainModule.provideStateRepository(database.stepDao(), database.courierDao())
    }

    /**
     * Unlike the lazy properties, eager members such as this are built when AppComponent is
     * constructed.
     */
    val resourceManager = ResourceProvider(application)

    val remoteConfigBackend = RemoteConfigBackend()

    /**
     * Every flag check in the graph reads through this one instance and its backend.
     */
    val remoteConfig = FirebaseRemoteConfig(remoteConfigBackend)

    /**
     * Shared by the diagnostics and push loggers built further down.
     */
    val eventLogger: EventLogger = AnalyticsEventLogger()

    val schedulerProvider: SchedulerProvider = AppSchedulerProvider()

    /**
     * One token source shared by the diagnostics use cases and the push-token service, so both see
     * the same token.
     */
    val pushTokenProvider = DevicePushTokenSource()

    /** The courier backend's HTTP client; tests point it at a local server. */
    var httpClient = OkHttpClient()

    /**
     * A new builder on every call. It holds httpClient as it is at that moment, uses Gson for
     * bodies and RxJava 2 return types, and gets its base URL from service().
     */
    fun retrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    /**
     * The chat's private preferences file is opened only on first use.
     */
    val freshChatRepository by lazy { FreshChatRepository(application) }

    /** The dispatcher chat (the chat SDK's manager) that the push service registers tokens with. */
    val dispatcherChat: DispatcherChat by lazy {
        // The three lambdas are passed unevaluated, so the config and settings objects are made
        // only if the factory invokes them; the lazy keeps the one provided manager.
        FreshChatManagerFactory.create({ remoteConfig }, { FreshChatConfig() }, { FreshChatSettings() }).provide()
    }

    /** The decline sheet's view model, kept in the store of the sheet's parent fragment. */
    val declineBottomSheetViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        // Each created view model gets its own two ActionHandler instances; only schedulerProvider
        // is shared.
        initializer { DeclineBottomSheetViewModel(schedulerProvider, ActionHandler(), ActionHandler()) }
    }

    /** Fills the @Inject members of a bottom sheet. */
    fun inject(bottomSheet: BaseInjectionBottomSheet) {
        // Other bottom sheet types are left untouched, so a new injectable sheet needs its own
        // branch here.
        if (bottomSheet is DeclineBottomSheet) bottomSheet.viewModelFactory = declineBottomSheetViewModelFactory
    }

    val storage by lazy { StorageManager.PreferencesStorage(application) }

    /**
     * EnvironmentProvider wraps a lambda, so environmentConfig.countryUrl is read whenever the
     * provider is asked, not once here.
     */
    val appInfoProvider: IConfigManager by lazy {
        // the country backend's address names its environment ("-st" for staging)
        AppInfoProvider(ConfigStore(database.sessionDao()), resourceManager, EnvironmentProvider { environmentConfig.countryUrl })
    }

    /**
     * Built on the storage above, which its first use brings into being.
     */
    val vehicleStore: VehicleStore by lazy { VehicleSettingsStore(application, storage) }

    val deliveryRepository by lazy {
        // The legacy API service is created only on first use of the repository.
        DeliveryRepository(DeliveryApiRequest(service(ITalsatiaService::class.java)))
    }

    val acceptViewRepo by lazy { AcceptViewRepo(database.deliveryDao()) }

    /**
     * Cached once and shared by the fix-token use case and the push-token service component.
     */
    val tokenRegistryService: TokenRegistryService by lazy { service(TokenRegistryService::class.java) }

    /**
     * Builds a fresh view model and fresh use cases on each call, but the token source, token
     * registry and session repository are the shared singletons. The diagnostics Retrofit service
     * is created anew every time, and the session repository serves as the session provider.
     */
    fun notificationsDiagnosticsViewModel() = NotificationsDiagnosticsFragmentViewModel(
        schedulerProvider,
        CheckAppNotificationsPermissionsUseCase(application),
        CheckDeviceTokenUseCase(pushTokenProvider),
        FixTokenUseCase(pushTokenProvider, tokenRegistryService),
        SendTestPushUseCase(service(DiagnosticsService::class.java), sessionRepository),
        NotificationsDiagnosticsFragmentViewStateMapper(),
        LocalBroadcastManager.getInstance(application),
        resourceManager,
        DiagnosticsLogger(eventLogger)
    )

    /** The address formatter of the courier's country. */
    fun courierAddressFormatter(): AddressFormatter = when (sessionRepository.country) {
        "HK" -> HKAddressFormatter(resourceManager)
        "MY" -> MYAddressFormatter(resourceManager)
        "PH" -> PHAddressFormatter(resourceManager)
        "PK" -> PKAddressFormatter(resourceManager)
        else -> BaseAddressFormatter(resourceManager)
    }

    /**
     * Each call builds a new view model. The address formatter is chosen from
     * sessionRepository.country at that moment, so a country change shows only in view models
     * built afterwards. The history service is created anew each time.
     */
    fun historyViewModel() = HistoryViewModel(
        schedulerProvider,
        FetchHistoryUseCase(
            service(HistoryService::class.java),
            sessionRepository,
            database.historyDao(),
            HistoryResponseMapper(AddressFormatterAdapter(courierAddressFormatter())),
            HistorySummationMapper(remoteConfig),
            HistoryLastDeliveryMapper(remoteConfig),
            HistoryAllDeliveriesMapper(remoteConfig)
        ),
        SummationSectionViewEntityMapper(),
        LatestDeliveryItemSectionViewEntityMapper(),
        AllDeliveriesSectionViewEntityMapper(),
        ActionHandler(),
        ActionHandler(),
        ActionHandler()
    )

    /**
     * Builds the service against a fixed local base URL. Because the endpoint paths start with a
     * slash, they resolve from that host's root, so only the host matters.
     */
    private fun <T> service(type: Class<T>): T = retrofitBuilder().baseUrl("http://localhost/").build().create(type)

    /**
     * These four are built eagerly and handed, as shared instances, to every push-token service
     * the component injects.
     */
    val appBoyManager = AppBoyManager()

    val customerChatInitializer = CustomerChatInitializer()

    val legacyCustomerChatInitializer = LegacyCustomerChatInitializer()

    val deviceManager = GoogleServicesCheck()

    /** The push-token service's component: it fills the service's @Inject fields. */
    fun plus(module: PushTokenUpdateIntentServiceModule) = PushTokenUpdateServiceComponent { service ->
        PushTokenUpdateIntentServiceInjector.setUpdatePushTokenUseCase(
            service, module.provideUpdatePushTokenUseCase(tokenRegistryService, sessionRepository)
        )
        // Each injection wraps the shared eventLogger in a new PushLogger.
        PushTokenUpdateIntentServiceInjector.setLogger(service, PushLogger(eventLogger))
        // A lambda, so login state is read from the session when the service asks, not at
        // injection time.
        PushTokenUpdateIntentServiceInjector.setStorageManager(service) { sessionRepository.isUserLoggedIn }
        PushTokenUpdateIntentServiceInjector.setAppBoyManager(service, appBoyManager)
        // Reading dispatcherChat here builds the chat manager on the first injection if nothing
        // built it earlier.
        PushTokenUpdateIntentServiceInjector.setFreshChat(service, dispatcherChat)
        PushTokenUpdateIntentServiceInjector.setDeviceManager(service, deviceManager)
        PushTokenUpdateIntentServiceInjector.setLegacyCustomerChatInitializer(service, legacyCustomerChatInitializer)
        PushTokenUpdateIntentServiceInjector.setCustomerChatInitializer(service, customerChatInitializer)
        PushTokenUpdateIntentServiceInjector.setTokenProvider(service, pushTokenProvider)
        PushTokenUpdateIntentServiceInjector.setRemoteConfig(service, remoteConfig)
    }
}
