package com.talsatia.courier.app.application

import android.app.Application
import androidx.room.Room
import com.data.data.DevicePushTokenSource
import com.data.util.AppSchedulerProvider
import com.data.util.SchedulerProvider
import com.galnerio.database.AppDatabase
import com.galnerio.logger.logger.AnalyticsEventLogger
import com.galnerio.logger.logger.EventLogger
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.galnerio.remote_config.backend.RemoteConfigBackend
import com.galnerio.remote_config.data.RemoteConfigUserConfig
import com.talsatia.courier.app.session.SessionRepository
import com.talsatia.courier.base.presentation.provider.ResourceProvider
import com.talsatia.courier.legacy.util.config.EnvironmentConfig
import com.talsatia.courier.state.usecase.StateRepository
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galnerio.database.util.AddressFormatterAdapter
import com.galnerio.diagnostics.analytics.DiagnosticsLogger
import com.galnerio.diagnostics.data.DiagnosticsService
import com.galnerio.diagnostics.domain.CheckAppNotificationsPermissionsUseCase
import com.galnerio.diagnostics.domain.CheckDeviceTokenUseCase
import com.galnerio.diagnostics.domain.FixTokenUseCase
import com.galnerio.diagnostics.domain.SendTestPushUseCase
import com.galnerio.diagnostics.presentation.mapper.NotificationsDiagnosticsFragmentViewModel
import com.galnerio.diagnostics.presentation.mapper.NotificationsDiagnosticsFragmentViewStateMapper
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
import com.talsatia.courier.base.util.address.AddressFormatter
import com.talsatia.courier.base.util.address.BaseAddressFormatter
import com.talsatia.courier.base.util.address.HKAddressFormatter
import com.talsatia.courier.base.util.address.MYAddressFormatter
import com.talsatia.courier.base.util.address.PHAddressFormatter
import com.talsatia.courier.base.util.address.PKAddressFormatter
import com.talsatia.courier.push.tokenregistery.data.api.TokenRegistryService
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

    private val domainModule = DomainModule()

    val database: AppDatabase by lazy {
        // the session is read when SessionRepository is created, on whatever thread asks first
        Room.databaseBuilder(application, AppDatabase::class.java, AppDatabase.NAME)
            .allowMainThreadQueries()
            .build()
    }

    val sessionRepository: SessionRepository by lazy { domainModule.provideSessionRepo(database.sessionDao()) }

    val remoteConfigUserConfig: RemoteConfigUserConfig by lazy {
        domainModule.provideRemoteConfigRepository(sessionRepository)
    }

    val environmentConfig: EnvironmentConfig by lazy {
        domainModule.provideEnvironmentConfigRepository(sessionRepository)
    }

    val stateRepository: StateRepository by lazy {
        domainModule.provideStateRepository(database.stepDao(), database.courierDao())
    }

    val resourceManager = ResourceProvider(application)

    val remoteConfigBackend = RemoteConfigBackend()

    val remoteConfig = FirebaseRemoteConfig(remoteConfigBackend)

    val eventLogger: EventLogger = AnalyticsEventLogger()

    val schedulerProvider: SchedulerProvider = AppSchedulerProvider()

    val pushTokenProvider = DevicePushTokenSource()

    /** The courier backend's HTTP client; tests point it at a local server. */
    var httpClient = OkHttpClient()

    fun retrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    val tokenRegistryService: TokenRegistryService by lazy { service(TokenRegistryService::class.java) }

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

    private fun <T> service(type: Class<T>): T = retrofitBuilder().baseUrl("http://localhost/").build().create(type)
}

