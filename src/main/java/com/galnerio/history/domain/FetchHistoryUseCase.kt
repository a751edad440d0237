/*
 * Builds a status stream around one day's history. It calls the backend for the signed-in courier
 * and maps the response into what the history DAO stores. It saves that, then derives totals, the
 * latest delivery and the per-delivery list through three mappers. The nested types are the
 * screen-facing result; the stored delivery entity is imported as StoredDelivery so its name does
 * not clash with the nested Delivery.
 */
package com.galnerio.history.domain

import com.data.data.SessionProvider
import com.galnerio.database.dao.HistoryDao
import com.galnerio.domain.InvokeStatus
import com.galnerio.domain.toInvokeStatus
import com.galnerio.history.data.database.entity.Delivery as StoredDelivery
import com.galnerio.history.data.network.HistoryService
import com.galnerio.history.data.network.mapper.HistoryResponseMapper
import com.galnerio.history.mapper.DeliveryTypes
import com.galnerio.history.mapper.HistoryAllDeliveriesMapper
import com.galnerio.history.mapper.HistoryLastDeliveryMapper
import com.galnerio.history.mapper.HistorySummationMapper
import io.reactivex.Flowable
import io.reactivex.Single
import org.joda.time.LocalDate

/** Loads the courier's day from the backend, keeps it, and sums it up. */
class FetchHistoryUseCase internal constructor(
    private val historyService: HistoryService,
    private val sessionProvider: SessionProvider,
    private val historyDao: HistoryDao,
    private val responseMapper: HistoryResponseMapper,
    private val summationMapper: HistorySummationMapper,
    private val lastDeliveryMapper: HistoryLastDeliveryMapper,
    private val allDeliveriesMapper: HistoryAllDeliveriesMapper
) {

    /**
     * defer reads userId when subscribed. The save runs in doOnSuccess before any summary is
     * built, so an exception from insertHistory ends the stream in Failure.Error and no result is
     * emitted.
     */
    fun execute(params: LocalDate): Flowable<InvokeStatus<History>> =
        Single.defer { historyService.getHistory(sessionProvider.userId, params) }
            .map { responseMapper.map(params, it) }
            .doOnSuccess { historyDao.insertHistory(it) }
            .map {
                // A null delivery list counts as an empty day, so each mapper always receives a
                // list.
                val deliveries = it.deliveries ?: emptyList()
                History(
                    summation = summationMapper.map(deliveries),
                    latestDelivery = lastDeliveryMapper.map(deliveries),
                    allDeliveries = allDeliveriesMapper.map(deliveries)
                )
            }
            .toInvokeStatus()

    sealed class Summary {
        data class Distance(val value: Double) : Summary()
        data class Count(val value: Int) : Summary()
        data class Weight(val value: Double) : Summary()
        data class Duration(val value: Long) : Summary()
    }

    /**
     * The defaults describe an empty day: no totals, no latest delivery and an empty list.
     */
    data class History(
        val summation: List<Summary> = emptyList(),
        val latestDelivery: LatestDelivery? = null,
        val allDeliveries: List<Delivery> = emptyList()
    ) {
        data class Delivery(
            val id: Long,
            val reference: String?,
            val status: StoredDelivery.Status,
            val type: DeliveryTypes,
            val detail: List<Summary>
        ) {
            /**
             * Per-row details offer distance, duration and weight only; unlike the top-level
             * Summary there is no Count.
             */
            sealed class Summary {
                data class Distance(val value: Double) : Summary()
                data class Duration(val value: Long) : Summary()
                data class Weight(val value: Double) : Summary()
            }
        }

        /**
         * Its detail reuses the stored contact and waypoint types rather than screen-side copies.
         */
        data class LatestDelivery(
            val id: Long,
            val reference: String?,
            val duration: Long,
            val type: DeliveryTypes,
            val detail: Details
        ) {
            data class Details(
                val contact: StoredDelivery.DeliveryContact,
                val waypoint: StoredDelivery.DeliveryWaypoint,
                val waypoints: List<StoredDelivery.Address.DeliveryLocation>
            )
        }
    }
}
