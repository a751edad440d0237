/*
 * Picks the delivery shown as the latest: the first one in the list whose waypoint has a location.
 * The caller's list order therefore decides which delivery counts as latest.
 */
package com.galnerio.history.mapper

import com.galnerio.history.data.database.entity.Delivery
import com.galnerio.history.domain.FetchHistoryUseCase
import com.galnerio.remote_config.FirebaseRemoteConfig

internal class HistoryLastDeliveryMapper(private val remoteConfig: FirebaseRemoteConfig) {
    fun map(from: List<Delivery>): FetchHistoryUseCase.History.LatestDelivery? {
        // Returns null for an empty list or when no waypoint has a location. The contact's phone
        // is set to null unless the remote flag allows it, and a missing time range gives a
        // duration of 0.
        return from.firstOrNull { it.waypoint.location != null }?.let {
            FetchHistoryUseCase.History.LatestDelivery(
                id = it.id,
                reference = it.reference,
                duration = it.timeRange?.duration ?: 0L,
                type = DeliveryTypes.from(it),
                detail = FetchHistoryUseCase.History.LatestDelivery.Details(
                    contact = it.contact.copy(
                        phone = it.contact.phone.takeIf { remoteConfig.isContactPhoneEnabled() }
                    ),
                    waypoint = it.waypoint,
                    waypoints = it.waypoints
                )
            )
        }
    }
}
