package com.galnerio.delivery.presentation

import androidx.lifecycle.SavedStateHandle
import com.data.util.AppSchedulerProvider
import com.galnerio.delivery.analytics.delivery.DeliveryScreenLogger
import com.galnerio.delivery.domain.delivery.ObserveCurrentDeliveries
import com.galnerio.delivery.domain.delivery.ObserveDeclineButtonVisibility
import com.galnerio.delivery.domain.delivery.ObserveDeliveryTitleUseCase
import com.galnerio.delivery.domain.delivery.ObserveHeaderButtonsVisibilityUseCase
import com.galnerio.domain.InvokeStatus
import com.galnerio.navigation.state.IUpdateStateUseCase
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.galnerio.remote_config.backend.RemoteConfigBackend
import com.ui.common.extensions.ActionHandler
import com.ui.common.widget.toolbar.ContactUsHeaderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryViewModelFactoryTest {

    @Test
    fun createsViewModelFromInjectedPartsAndItsOwnHandle() {
        val scheduler = AppSchedulerProvider()
        val current = ObserveCurrentDeliveries()
        val header = ObserveHeaderButtonsVisibilityUseCase()
        val title = ObserveDeliveryTitleUseCase()
        val decline = ObserveDeclineButtonVisibility()
        val updateState = object : IUpdateStateUseCase<InvokeStatus<Unit>> {}
        val contactUs = ContactUsHeaderProvider()
        val logger = DeliveryScreenLogger()
        val refresh = ActionHandler<PullToRefreshAction>()
        val stepOpen = ActionHandler<Unit>()
        val config = FirebaseRemoteConfig(RemoteConfigBackend())
        val factory = DeliveryViewModelFactory(scheduler, current, header, title, decline, updateState, contactUs,
            logger, refresh, stepOpen, config)
        val handle = SavedStateHandle()

        val viewModel = factory.create(handle)

        assertEquals(listOf(scheduler, current, title, header, updateState, contactUs, decline, logger, handle, config,
            refresh, stepOpen), with(viewModel) {
            listOf(schedulerProvider, observeCurrentDeliveries, observeDeliveryTitleUseCase,
                observeHeaderButtonsVisibilityUseCase, updateStateUseCase, contactUsHeaderProvider,
                observeDeclineButtonVisibility, deliveryScreenLogger, savedStateHandle, firebaseRemoteConfig,
                pullToRefreshActions, logStepScreenOpenAction)
        })
        assertNotSame(viewModel, factory.create(SavedStateHandle()))
    }
}
