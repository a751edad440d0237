/*
 * Builds DeliveryViewModel instances through assisted injection. Dagger fills the constructor with
 * the delivery use cases, logger, action handlers and remote config. The SavedStateHandle is only
 * known when a ViewModel is requested, so it arrives through create. The factory holds no state of
 * its own beyond these injected references.
 */
package com.galnerio.delivery.presentation

import androidx.lifecycle.SavedStateHandle
import com.data.util.SchedulerProvider
import com.galnerio.delivery.analytics.delivery.DeliveryScreenLogger
import com.galnerio.delivery.domain.delivery.ObserveCurrentDeliveries
import com.galnerio.delivery.domain.delivery.ObserveDeclineButtonVisibility
import com.galnerio.delivery.domain.delivery.ObserveDeliveryTitleUseCase
import com.galnerio.delivery.domain.delivery.ObserveHeaderButtonsVisibilityUseCase
import com.galnerio.domain.InvokeStatus
import com.galnerio.navigation.state.IUpdateStateUseCase
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.ui.common.extensions.ActionHandler
import com.ui.common.injection.ViewModelAssistedFactory
import com.ui.common.widget.toolbar.ContactUsHeaderProvider
import javax.inject.Inject

/**
 * Injected once, so every ViewModel this factory creates receives the same dependency instances.
 */
class DeliveryViewModelFactory @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val observeCurrentDeliveries: ObserveCurrentDeliveries,
    private val observeHeaderButtonsVisibilityUseCase: ObserveHeaderButtonsVisibilityUseCase,
    private val observeDeliveryTitleUseCase: ObserveDeliveryTitleUseCase,
    private val observeDeclineButtonVisibility: ObserveDeclineButtonVisibility,
    private val updateStateUseCase: IUpdateStateUseCase<InvokeStatus<Unit>>,
    private val contactUsHeaderProvider: ContactUsHeaderProvider,
    private val deliveryScreenLogger: DeliveryScreenLogger,
    private val pullToRefreshActions: ActionHandler<PullToRefreshAction>,
    private val logStepScreenOpenAction: ActionHandler<Unit>,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : ViewModelAssistedFactory<DeliveryViewModel> {

    /**
     * Arguments are positional and follow DeliveryViewModel's parameter order, which differs from
     * this constructor's order. The title use case comes before header visibility, and decline
     * visibility follows the contact-us provider. The saved state sits between the logger and
     * remote config. Keep this order when either signature changes.
     */
    override fun create(state: SavedStateHandle): DeliveryViewModel = DeliveryViewModel(
        schedulerProvider,
        observeCurrentDeliveries,
        observeDeliveryTitleUseCase,
        observeHeaderButtonsVisibilityUseCase,
        updateStateUseCase,
        contactUsHeaderProvider,
        observeDeclineButtonVisibility,
        deliveryScreenLogger,
        state,
        firebaseRemoteConfig,
        pullToRefreshActions,
        logStepScreenOpenAction
    )
}
