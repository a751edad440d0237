/*
 * Wraps the whole delivery list, unchanged and possibly empty, as the history screen's
 * all-deliveries section.
 */
package com.galnerio.history.presentation.main.alldeliveries.mapper

import com.galnerio.history.domain.FetchHistoryUseCase
import com.galnerio.history.presentation.main.viewentity.AllDeliveriesSection

class AllDeliveriesSectionViewEntityMapper {
    fun map(from: List<FetchHistoryUseCase.History.Delivery>) = AllDeliveriesSection(from)
}
