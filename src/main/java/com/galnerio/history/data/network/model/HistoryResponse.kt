/*
 * The history endpoint's body as Gson reads it: one shared address list next to the deliveries,
 * which hold contact and waypoint address ids rather than addresses.
 */
package com.galnerio.history.data.network.model

import com.galnerio.database.entity.Address

// Defaults give Gson a no-argument constructor, so a missing list reads as empty.
data class HistoryResponse(
    val addresses: List<AddressResponse> = emptyList(),
    val deliveries: List<DeliveryResponse>? = null
)

/**
 * With every field defaulted, an absent id reads as 0 and an absent weight, quantity or inside
 * count as null, so a mapper must choose values for the stored parcel's non-null fields.
 */
data class DeliveryResponse(
    val id: Long = 0,
    val shRequestId: String? = null,
    val szTaskId: String? = null,
    val contact: ContactResponse? = null,
    val contactAddressId: Long = 0,
    val waypointAddressId: Long = 0,
    val waypointName: String? = null,
    val waypointAddress: String? = null,
    val weight: Double? = null,
    val quantity: Int? = null,
    val insideCount: Int? = null,
    val timeRange: TimeRangeResponse? = null,
    val items: List<ItemResponse> = emptyList(),
    val tour: String? = null,
    val endDate: String? = null
)

/**
 * A null name needs a fallback before it can fill the stored contact's non-null name.
 */
data class ContactResponse(val name: String? = null, val phone: String? = null)

data class TimeRangeResponse(val start: Long = 0, val end: Long = 0)

data class ItemResponse(val name: String? = null)

/** Where the address is, with its text fields in [details]. */
data class AddressResponse(
    val id: Long = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val areaNumber: String? = null,
    val details: Address = Address()
)
