package com.galnerio.history.data.network.mapper

import com.galnerio.database.entity.Address
import com.galnerio.history.data.network.model.AddressResponse

internal class AddressMapper {
    fun map(from: AddressResponse) = with(from) {
        Address(
            street, streetNumber, city, company, building, entrance, intercom, apartment, floor,
            district, area, floorInfo, other, id, latitude, longitude, areaNumber
        )
    }
}
