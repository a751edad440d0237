/*
 * Adds up distance, weight and duration over every given delivery and turns the totals into
 * summary entries for the history header.
 */
package com.galnerio.history.mapper

import com.galnerio.history.data.database.entity.Delivery
import com.galnerio.history.domain.FetchHistoryUseCase
import com.galnerio.remote_config.FirebaseRemoteConfig

internal class HistorySummationMapper(private val remoteConfig: FirebaseRemoteConfig) {
    fun map(from: List<Delivery>): List<FetchHistoryUseCase.Summary> {
        val distance = from.sumOf { it.distance }
        val weight = from.sumOf { it.parcel.weight }
        val duration = from.sumOf { it.timeRange?.duration ?: 0L }

        // The count is always added, even for an empty list as Count(0). Distance is added only
        // when the flag is on, and weight and duration only when their totals are positive. For
        // example, weights 2 and 0 with no time ranges give Count(2) and Weight(2), plus Distance
        // if it is enabled.
        return mutableListOf<FetchHistoryUseCase.Summary>().apply {
            if (remoteConfig.isDistanceEnabled()) {
                add(FetchHistoryUseCase.Summary.Distance(distance))
            }

            add(FetchHistoryUseCase.Summary.Count(from.size))

            if (weight > 0) {
                add(FetchHistoryUseCase.Summary.Weight(weight))
            }

            if (duration > 0L) {
                add(FetchHistoryUseCase.Summary.Duration(duration))
            }
        }
    }
}
