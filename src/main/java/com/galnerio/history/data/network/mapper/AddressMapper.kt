/*
 * Copies the response's id, coordinates and area number onto its details address; the other fields
 * stay as sent.
 */
package com.galnerio.history.data.network.mapper

import com.galnerio.history.data.network.model.AddressResponse

internal class AddressMapper {
    fun map(from: AddressResponse) =
        from.details.copy(id = from.id, latitude = from.latitude, longitude = from.longitude, areaNumber = from.areaNumber)
}
