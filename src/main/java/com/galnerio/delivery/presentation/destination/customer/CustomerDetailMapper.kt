/*
 * Turns a destination's info state into drop-off detail cards. map walks the configured components
 * in order and asks a helper for each card. arrangeDetails then moves the map card to the front,
 * and the list becomes a view state. The helpers are open or protected, so a subclass can swap
 * single cards. Every address, phone or instruction value comes from the delivery's destination
 * address, and each helper copes with that address being null.
 */
package com.galnerio.delivery.presentation.destination.customer

import com.galnerio.database.entity.delivery.Delivery
import com.galnerio.database.entity.state.Address
import com.galnerio.delivery.R
import com.galnerio.delivery.data.delivery.formatter.AddressFormatterFactory
import com.galnerio.delivery.domain.delivery.DestinationInfoComponent
import com.galnerio.delivery.domain.delivery.DestinationInfoState
import com.galnerio.delivery.presentation.common.destination.DestinationDetailViewState
import com.galnerio.delivery.presentation.destination.adapter.DestinationDetail
import com.galnerio.delivery.presentation.step.DestinationType
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.ui.common.util.resources.IResourceManager

/**
 * Builds the cards of a customer's (drop-off) destination.
 */
open class CustomerDetailMapper(
    private val resourceManager: IResourceManager,
    private val addressFormatterFactory: AddressFormatterFactory,
    firebaseRemoteConfig: FirebaseRemoteConfig
) {

    /**
     * Each component yields exactly one card, so the card count equals the component count;
     * listing the same component twice gives two cards.
     */
    open fun map(from: DestinationInfoState): DestinationDetailViewState {
        val delivery = from.delivery()
        val destinations = from.config().components().map { component ->
            when (component) {
                DestinationInfoComponent.MapConfig -> delivery.mapMapComponent()
                is DestinationInfoComponent.LocationDetails -> mapLocationDetails(delivery, component, from.chatVisible())
                // Both instruction configs map to the same card; with missing or empty text they
                // give the NoInstructions placeholder instead.
                DestinationInfoComponent.SpecialInstructionsConfig,
                DestinationInfoComponent.InstructionsConfig ->
                    if (hasSpecialInstructions(delivery)) mapSpecialInstructions(delivery) else DestinationDetail.NoInstructions
            }
        }.toMutableList()
        // Sorting works in place on destinations, so the return value is not needed. Example:
        // [LocationDetails, Map, NoInstructions] becomes [Map, LocationDetails, NoInstructions].
        arrangeDetails(destinations)
        return DestinationDetailViewState(destinations)
    }

    /**
     * The address line is null when the destination has no address; the title comes from string
     * resources.
     */
    protected open fun mapLocationDetails(
        delivery: Delivery,
        locationDetailsConfig: DestinationInfoComponent.LocationDetails,
        chatVisible: Boolean
    ) = DestinationDetail.LocationDetails(
        title = resourceManager.getString(R.string.customer_location_details_title),
        address = delivery.destination().address()?.let { formatAddress(it) },
        callEnabled = isCallEnabled(delivery, locationDetailsConfig, chatVisible)
    )

    /**
     * Drop-off map cards never request a geolocation; they show only the formatted address, which
     * is null with no address.
     */
    protected open fun Delivery.mapMapComponent() = DestinationDetail.Map(
        address = destination().address()?.let { formatAddress(it) },
        addressType = addressType(),
        getGeoLocation = false
    )

    protected fun formatAddress(address: Address) =
        addressFormatterFactory.getFormatter(address).getDropoffAddress(address)

    protected fun Delivery.addressType() = DestinationType.DROPOFF

    /**
     * Empty rather than null when the address or its phone is missing, so callers test emptiness
     * only.
     */
    protected fun phoneNumber(delivery: Delivery) = delivery.destination().address()?.phone.orEmpty()

    /**
     * A visible chat replaces the call button.
     */
    protected open fun isCallEnabled(
        delivery: Delivery,
        locationDetailsConfig: DestinationInfoComponent.LocationDetails,
        chatVisible: Boolean
    ) = phoneNumber(delivery).isNotEmpty() && locationDetailsConfig.callEnabled() && !chatVisible

    /**
     * True only for a non-null address whose instructions are neither null nor empty.
     */
    protected fun hasSpecialInstructions(delivery: Delivery) =
        !delivery.destination().address()?.instructions.isNullOrEmpty()

    protected fun mapSpecialInstructions(delivery: Delivery) = DestinationDetail.SpecialInstructions(
        title = resourceManager.getString(R.string.special_instructions_title),
        instructions = delivery.destination().address()?.instructions.orEmpty()
    )

    /**
     * Puts the map card first and keeps the order of the others; works in place.
     */
    protected fun arrangeDetails(details: MutableList<DestinationDetail>): List<DestinationDetail> {
        // Map cards key to false and all others to true; sortBy is stable and false sorts first.
        details.sortBy { it !is DestinationDetail.Map }
        return details
    }
}
