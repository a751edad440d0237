/*
 * The history screen's state: loading and isActual flags plus optional content. The content is
 * either an empty day that still shows its summation or a loaded list of sections.
 */
package com.galnerio.history.presentation.main.viewentity

import com.galnerio.history.domain.FetchHistoryUseCase

data class HistoryViewState(
    val isLoading: Boolean = false,
    val isActual: Boolean = false,
    val content: HistoryContent? = null
)

sealed class HistoryContent {
    data class Empty(val isEmpty: Boolean, val isContentVisible: Boolean, val summation: SummationSection) : HistoryContent()
    /**
     * Both variants carry their own isEmpty and isContentVisible flags, so the view must read them
     * from whichever variant it gets.
     */
    data class Loaded(val isEmpty: Boolean, val isContentVisible: Boolean, val content: List<HistorySection>) : HistoryContent()
}

/** A section of the history list. */
sealed interface HistorySection

data class SummationSection(val items: List<FetchHistoryUseCase.Summary>) : HistorySection

/** The latest delivery card; a click opens its order details. */
data class LatestDeliverySection(
    val delivery: FetchHistoryUseCase.History.LatestDelivery,
    val onClick: () -> Unit
) : HistorySection

data class AllDeliveriesSection(val items: List<FetchHistoryUseCase.History.Delivery>) : HistorySection
