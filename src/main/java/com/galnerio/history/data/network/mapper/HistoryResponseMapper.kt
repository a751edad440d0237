/*
 * Turns a network history response for one date into the History entity that is stored locally.
 * The response's address list is mapped once, and each delivery then refers to its entries by id.
 * The contact id gets drop-off formatting and the waypoint id gets pick-up formatting, both
 * through the injected formatter. A missing contact name becomes empty text, and missing weight,
 * quantity and inside count become zero. A missing delivery list stays null.
 */
package com.galnerio.history.data.network.mapper

import com.data.utils.toLocalDateTime
import com.galnerio.database.entity.Address
import com.galnerio.database.util.AddressFormatterAdapter
import com.galnerio.history.data.database.entity.Delivery
import com.galnerio.history.data.database.entity.History
import com.galnerio.history.data.network.model.HistoryResponse
import org.joda.time.LocalDate

internal class HistoryResponseMapper(
    private val addressFormatter: AddressFormatterAdapter
) {

    fun map(date: LocalDate, from: HistoryResponse): History {
        // Built before the deliveries, so every lookup below searches the same mapped list.
        val addresses = from.addresses.map { AddressMapper().map(it) }

        return History(
            date = date,
            deliveries = from.deliveries?.map {
                // Each delivery gets its own address lookups, and a missing time range or end date
                // stays null rather than taking a default.
                Delivery(
                    id = it.id,
                    shRequestId = it.shRequestId,
                    szTaskId = it.szTaskId,
                    contact = Delivery.DeliveryContact(
                        name = it.contact?.name ?: "",
                        phone = it.contact?.phone,
                        address = mapAddress(it.contactAddressId, addresses) { address -> getDropOffAddress(address) }
                    ),
                    waypoint = Delivery.DeliveryWaypoint(
                        name = it.waypointName,
                        address = it.waypointAddress,
                        location = mapAddress(it.waypointAddressId, addresses) { address -> getPickUpAddress(address) }
                    ),
                    parcel = Delivery.DeliveryParcel(
                        weight = it.weight?.toDouble() ?: 0.0,
                        quantity = it.quantity ?: 0,
                        insideCount = it.insideCount ?: 0
                    ),
                    timeRange = it.timeRange?.let { r -> Delivery.DeliveryTimeRange(r.start, r.end) },
                    items = it.items.map { itemsResponse ->  ItemMapper.map(itemsResponse) },
                    tour = it.tour,
                    endDate = it.endDate?.toLocalDateTime()
                )
            }
        )

    }

    // Returns null when no addresses are known at all; otherwise an address whose details may be missing.
    private fun mapAddress(
        addressId: Long,
        addresses: List<Address>,
        formatAddress: (Address) -> String
    ): Delivery.Address? =
        if (addresses.isNotEmpty()) {
            // The first match wins on duplicate ids; for example, id 7 looked up among ids [3, 5]
            // yields an address with id 7 and null text, location and area.
            val address = addresses.firstOrNull { it.id == addressId }
            Delivery.Address(
                id = addressId,
                formatted = address?.let { formatAddress(it) },
                location = address?.let {
                    // Coordinates are copied only when the id matched.
                    Delivery.Address.DeliveryLocation(
                        lat = it.latitude,
                        lng = it.longitude
                    )
                },
                areaNumber = address?.areaNumber
            )
        } else null

    private fun getDropOffAddress(address: Address) = addressFormatter.formatDropOffAddress(address)

    private fun getPickUpAddress(address: Address): String = addressFormatter.formatPickUpAddress(address)
}
