/*
 * Loads the delivery history for a chosen date and turns each stage of that request into screen
 * state and one-off events. onDateSelected starts the fetch through observeRequest. Loading marks
 * the state as busy and stale. Success and error both pass through mapToViewState, and an error
 * also sends its message through the error action handler. mapToViewState runs the three section
 * mappers and picks an empty or a loaded content shape depending on whether the all-deliveries
 * section has items. The order-details action is passed into the latest-delivery section as a
 * callback, so the screen sees taps only through the exposed action handlers.
 */
package com.galnerio.history.presentation.main

import com.data.util.SchedulerProvider
import com.galnerio.domain.InvokeStatus
import com.galnerio.history.domain.FetchHistoryUseCase
import com.galnerio.history.presentation.main.summation.mapper.SummationSectionViewEntityMapper
import com.galnerio.history.presentation.main.alldeliveries.mapper.AllDeliveriesSectionViewEntityMapper
import com.galnerio.history.presentation.main.latestdelivery.mapper.LatestDeliveryItemSectionViewEntityMapper
import com.galnerio.history.presentation.main.viewentity.HistoryContent
import com.galnerio.history.presentation.main.viewentity.HistoryViewState
import com.ui.common.base.BaseRxViewModel
import com.ui.common.base.observeRequest
import com.ui.common.extensions.ActionHandler
import com.ui.common.extensions.ViewStateHandler
import org.joda.time.LocalDate

class HistoryViewModel(
    schedulerProvider: SchedulerProvider,
    private val fetchHistoryUseCase: FetchHistoryUseCase,
    private val summationSectionViewEntityMapper: SummationSectionViewEntityMapper,
    private val latestDeliveryItemSectionViewEntityMapper: LatestDeliveryItemSectionViewEntityMapper,
    private val allDeliveriesSectionViewEntityMapper: AllDeliveriesSectionViewEntityMapper,
    private val openOrderDetails: ActionHandler<Unit>,
    private val showErrorMessage: ActionHandler<String>,
    private val onDateSelected: ActionHandler<LocalDate>
) : BaseRxViewModel(schedulerProvider) {
    /**
     * Starts from a default HistoryViewState; each update receives the previous state as its
     * receiver and copies it.
     */
    private val viewState = ViewStateHandler(HistoryViewState())

    fun getViewState(): ViewStateHandler<HistoryViewState> = viewState
    fun getOnDateSelected(): ActionHandler<LocalDate> = onDateSelected
    fun getShowErrorMessage(): ActionHandler<String> = showErrorMessage
    fun getOpenOrderDetails(): ActionHandler<Unit> = openOrderDetails

    fun onDateSelected(date: LocalDate) {
        observeRequest(fetchHistoryUseCase.execute(date)) {
            when (it) {
                is InvokeStatus.Success -> {
                    viewState.update { mapToViewState(this, it.data) }
                }
                is InvokeStatus.Failure.Error -> {
                    // An error still rebuilds the sections from a default History, so the old
                    // content is replaced instead of being left on screen.
                    viewState.update { mapToViewState(this, FetchHistoryUseCase.History()) }
                    getShowErrorMessage().send(it.message)
                }
                is InvokeStatus.Loading -> {
                    // isActual drops to false while loading, so the previous content counts as out
                    // of date until the next result arrives.
                    viewState.update { copy(isLoading = true, isActual = false) }
                }
            }
        }
    }

    private fun mapToViewState(
        oldViewState: HistoryViewState,
        data: FetchHistoryUseCase.History
    ): HistoryViewState {
        val summation = summationSectionViewEntityMapper.map(data.summation)
        val latestDelivery = latestDeliveryItemSectionViewEntityMapper.map(
            LatestDeliveryItemSectionViewEntityMapper.Input(
                latestDelivery = data.latestDelivery,
                onOpenOrderDetails = { getOpenOrderDetails().send(Unit) }
            )
        )
        val allDeliveries = allDeliveriesSectionViewEntityMapper.map(data.allDeliveries)
        // Only the all-deliveries items decide the shape: with none, just the summation is kept,
        // even if a latest delivery was mapped.
        return if (allDeliveries.items.isEmpty()) {
            oldViewState.copy(
                isLoading = false,
                isActual = true,
                content = HistoryContent.Empty(
                    isEmpty = true,
                    isContentVisible = false,
                    summation = summation
                )
            )
        } else {
            oldViewState.copy(
                isLoading = false,
                isActual = true,
                content = HistoryContent.Loaded(
                    isEmpty = false,
                    isContentVisible = true,
                    content = buildList {
                        add(summation)
                        // The latest-delivery mapper may return null; that section is then left
                        // out, and the summation stays first and all deliveries stay last.
                        if (latestDelivery != null) {
                            add(latestDelivery)
                        }
                        add(allDeliveries)
                    }
                )
            )
        }
    }
}
