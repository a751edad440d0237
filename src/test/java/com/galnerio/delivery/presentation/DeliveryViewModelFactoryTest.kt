/*
 * Checks that DeliveryViewModelFactory builds a view model from the dependencies injected into the
 * factory together with the SavedStateHandle given to create. Only the values whose position
 * differs between the factory's constructor and the view model's fields are compared, by equality.
 */
package com.galnerio.delivery.presentation

import androidx.lifecycle.SavedStateHandle
import com.data.util.AppSchedulerProvider
import com.galnerio.delivery.analytics.delivery.DeliveryScreenLogger
import com.galnerio.delivery.domain.delivery.*
import com.galnerio.domain.InvokeStatus
import com.galnerio.navigation.state.IUpdateStateUseCase
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.galnerio.remote_config.backend.RemoteConfigBackend
import com.ui.common.extensions.ActionHandler
import com.ui.common.widget.toolbar.ContactUsHeaderProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryViewModelFactoryTest {

    @Test
    fun createsViewModelFromInjectedPartsAndItsOwnHandle() {
        // Kept as locals so the view model's fields can be compared against these exact instances.
        val header = ObserveHeaderButtonsVisibilityUseCase()
        val title = ObserveDeliveryTitleUseCase()
        val decline = ObserveDeclineButtonVisibility()
        val handle = SavedStateHandle()
        val factory = DeliveryViewModelFactory(AppSchedulerProvider(), ObserveCurrentDeliveries(), header, title, decline,
            object : IUpdateStateUseCase<InvokeStatus<Unit>> {}, ContactUsHeaderProvider(), DeliveryScreenLogger(),
            ActionHandler(), ActionHandler(), FirebaseRemoteConfig(RemoteConfigBackend()))

        // The handle is given per call rather than at construction.
        val viewModel = factory.create(handle)

        // the parts whose places differ between the factory and the view model
        assertEquals(listOf(title, header, decline, handle), listOf(viewModel.observeDeliveryTitleUseCase,
            viewModel.observeHeaderButtonsVisibilityUseCase, viewModel.observeDeclineButtonVisibility, viewModel.savedStateHandle))
    }
}
