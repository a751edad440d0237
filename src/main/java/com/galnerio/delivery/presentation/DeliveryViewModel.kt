/*
 * Screen model for the delivery flow, built on BaseRxViewModel, which receives the scheduler
 * provider. Every other constructor argument is kept as a public property: the observing use
 * cases, the state updater, the contact-us header provider, the screen logger, the saved state,
 * remote config and two action handlers.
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
import com.ui.common.base.BaseRxViewModel
import com.ui.common.extensions.ActionHandler
import com.ui.common.widget.toolbar.ContactUsHeaderProvider

/**
 * savedStateHandle is the androidx handle whose values survive process recreation;
 * PullToRefreshAction is a single object, so refresh events carry no data, just like the Unit
 * events of logStepScreenOpenAction.
 */
class DeliveryViewModel(
    schedulerProvider: SchedulerProvider,
    val observeCurrentDeliveries: ObserveCurrentDeliveries,
    val observeDeliveryTitleUseCase: ObserveDeliveryTitleUseCase,
    val observeHeaderButtonsVisibilityUseCase: ObserveHeaderButtonsVisibilityUseCase,
    val updateStateUseCase: IUpdateStateUseCase<InvokeStatus<Unit>>,
    val contactUsHeaderProvider: ContactUsHeaderProvider,
    val observeDeclineButtonVisibility: ObserveDeclineButtonVisibility,
    val deliveryScreenLogger: DeliveryScreenLogger,
    val savedStateHandle: SavedStateHandle,
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val pullToRefreshActions: ActionHandler<PullToRefreshAction>,
    val logStepScreenOpenAction: ActionHandler<Unit>
) : BaseRxViewModel(schedulerProvider)
