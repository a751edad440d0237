/*
 * Builds the latest-delivery section and carries the click callback through; with no latest
 * delivery it returns null instead.
 */
package com.galnerio.history.presentation.main.latestdelivery.mapper

import com.galnerio.history.domain.FetchHistoryUseCase
import com.galnerio.history.presentation.main.viewentity.LatestDeliverySection

class LatestDeliveryItemSectionViewEntityMapper {
    fun map(from: Input): LatestDeliverySection? =
        from.latestDelivery?.let { LatestDeliverySection(it, from.onOpenOrderDetails) }

    data class Input(
        val latestDelivery: FetchHistoryUseCase.History.LatestDelivery?,
        val onOpenOrderDetails: () -> Unit
    )
}
