/*
 * Maps each stored delivery one to one into a history list item that carries a list of summary
 * details built from distance, duration and weight. The input order is kept.
 */
package com.galnerio.history.mapper

import com.galnerio.history.data.database.entity.Delivery
import com.galnerio.history.domain.FetchHistoryUseCase
import com.galnerio.remote_config.FirebaseRemoteConfig

internal class HistoryAllDeliveriesMapper(private val remoteConfig: FirebaseRemoteConfig) {
    fun map(from: List<Delivery>): List<FetchHistoryUseCase.History.Delivery> {
        return from.map {
            FetchHistoryUseCase.History.Delivery(
                id = it.id,
                reference = it.reference,
                status = it.status,
                type = DeliveryTypes.from(it),
                detail = mapToDeliveryDetail(it)
            )
        }
    }

    /**
     * The details always come in this order: distance first, whenever the remote flag is on, even
     * when the distance is zero. Duration and weight follow, each only when positive, and a
     * missing time range counts as 0 and is skipped. For example, with the flag off, no time range
     * and weight 3, the result is [Weight(3)].
     */
    private fun mapToDeliveryDetail(from: Delivery): List<FetchHistoryUseCase.History.Delivery.Summary> {
        return mutableListOf<FetchHistoryUseCase.History.Delivery.Summary>().apply {
            if (remoteConfig.isDistanceEnabled()) {
                add(FetchHistoryUseCase.History.Delivery.Summary.Distance(from.distance))
            }

            val duration = from.timeRange?.duration ?: 0L
            if (duration > 0L) {
                add(FetchHistoryUseCase.History.Delivery.Summary.Duration(duration))
            }

            val weight = from.parcel.weight
            if (weight > 0) {
                add(FetchHistoryUseCase.History.Delivery.Summary.Weight(weight))
            }
        }
    }
}
