/*
 * Builds the view state for the destination screen of a return delivery on top of the customer
 * mapper. `map` takes the parent's state and rebuilds only its `destinations` list from the
 * configured components. Overridden hooks such as `mapLocationDetails`, `mapMapComponent` and
 * `isCallEnabled` change what the parent produces for returns. The link helpers are used as a
 * pair: check with `hasSpecialInstructionsLink` first, then map.
 */
package com.galnerio.delivery.presentation.destination

import com.galnerio.database.entity.delivery.Delivery
import com.galnerio.delivery.R
import com.galnerio.delivery.data.delivery.formatter.AddressFormatterFactory
import com.galnerio.delivery.domain.delivery.DestinationInfoComponent
import com.galnerio.delivery.domain.delivery.DestinationInfoComponent.SpecialInstructionsConfig
import com.galnerio.delivery.domain.delivery.DestinationInfoState
import com.galnerio.delivery.presentation.common.destination.DestinationDetailViewState
import com.galnerio.delivery.presentation.destination.adapter.DestinationDetail
import com.galnerio.delivery.presentation.destination.customer.CustomerDetailMapper
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.ui.common.util.resources.IResourceManager

open class ReturnDetailMapper(
    private val resourceManager: IResourceManager,
    addressFormatterFactory: AddressFormatterFactory,
    firebaseRemoteConfig: FirebaseRemoteConfig
) : CustomerDetailMapper(resourceManager, addressFormatterFactory, firebaseRemoteConfig) {

    override fun map(from: DestinationInfoState): DestinationDetailViewState {
        // The parent's state supplies every field except `destinations`, which is replaced below.
        val baseState = super.map(from)
        val destinationInfoCards = from.config().components()
        // Components keep their configured order, and any component matching no branch is dropped
        // by `mapNotNull`. For example, the components [Map, Unknown, LocationDetails] yield two
        // cards.
        val destinations = destinationInfoCards.mapNotNull { infoConfig ->
            when {
                infoConfig is DestinationInfoComponent.MapConfig -> from.delivery().mapMapComponent()
                infoConfig is DestinationInfoComponent.LocationDetails -> mapLocationDetails(
                    from.delivery(),
                    infoConfig,
                    from.chatVisible()
                )
                // Inline special-instruction text wins over a link. If a special-instructions
                // component has neither, it falls through to the later branches.
                infoConfig is SpecialInstructionsConfig && hasSpecialInstructions(from.delivery()) -> {
                    mapSpecialInstructions(from.delivery())
                }
                infoConfig is SpecialInstructionsConfig && from.delivery().hasSpecialInstructionsLink() -> {
                    from.delivery().mapSpecialInstructionsLink()
                }
                infoConfig is DestinationInfoComponent.InstructionsConfig -> DestinationDetail.NoInstructions
                else -> null
            }
        }.toMutableList()
        // The mutable list is passed to `arrangeDetails` before it goes into the copied state.
        arrangeDetails(destinations)
        return baseState.copy(destinations = destinations)
    }

    override fun mapLocationDetails(
        delivery: Delivery,
        locationDetailsConfig: DestinationInfoComponent.LocationDetails,
        chatVisible: Boolean
    ): DestinationDetail.LocationDetails {
        // Reuses the parent's card and swaps only its title for the return-specific string.
        return super.mapLocationDetails(delivery, locationDetailsConfig, chatVisible).copy(
            title = resourceManager.getString(R.string.return_location_details_title)
        )
    }

    override fun Delivery.mapMapComponent(): DestinationDetail.Map {
        // A destination with no address gives a null `address`. `getGeoLocation` is always true
        // for returns.
        return DestinationDetail.Map(
            address = destination().address()?.let { formatAddress(it) },
            addressType = addressType(),
            getGeoLocation = true
        )
    }

    override fun isCallEnabled(
        delivery: Delivery,
        locationDetailsConfig: DestinationInfoComponent.LocationDetails,
        chatVisible: Boolean
    ): Boolean {
        // `chatVisible` is ignored here. A call is offered only when a phone number exists and the
        // config enables calls.
        return phoneNumber(delivery).isNotEmpty() && locationDetailsConfig.callEnabled()
    }

    /**
     * True only when the destination has an address whose instructions link is non-null and
     * non-empty.
     */
    protected fun Delivery.hasSpecialInstructionsLink(): Boolean = destination().address()?.instructionsLink().isNullOrEmpty().not()

    /**
     * Precondition: `hasSpecialInstructionsLink()` must be true, or the `!!` on the link throws
     * `NullPointerException`.
     */
    protected fun Delivery.mapSpecialInstructionsLink() = DestinationDetail.InstructionsLink(
        title = resourceManager.getString(R.string.special_instructions_title),
        subtitle = resourceManager.getString(R.string.special_instructions_link_subtitle),
        cardTitle = destination().address()?.instructionsLink()!!,
        cardSubtitle = resourceManager.getString(R.string.special_instructions_title)
    )
}
