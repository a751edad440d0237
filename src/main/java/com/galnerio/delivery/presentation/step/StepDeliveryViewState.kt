/*
 * Holds the step screen's loading flag and deliveries, taking the destination text from the first
 * delivery, or empty strings if there are no deliveries.
 */
package com.galnerio.delivery.presentation.step

import com.galnerio.delivery.presentation.common.DeliveryViewEntity
import com.galnerio.delivery.presentation.common.DestinationInfo
import com.ui.common.base.BaseViewState

data class StepDeliveryViewState(
    val isLoading: Boolean = false,
    val deliveryViewEntities: List<DeliveryViewEntity> = listOf(),
) : BaseViewState {
    /**
     * Computed once at construction, and true only for two or more deliveries.
     */
    val isStackedDelivery = deliveryViewEntities.count() > 1

    val destinationNameForDisplay: String
        get() = destinationInfo?.name.orEmpty()

    val destinationDescriptionForDisplay: String
        get() = destinationInfo?.description.orEmpty()

    val destinationInfo: DestinationInfo?
        get() = deliveryViewEntities.firstOrNull()?.destinationInfo

    /**
     * A null index becomes -1, so getOrNull returns null, as it does for any out-of-range index.
     */
    private fun getDelivery(index: Int?) = deliveryViewEntities.getOrNull(index ?: -1)

    fun deliveryIdOrNull(index: Int?): Long? = getDelivery(index)?.id
}
