/*
 * Changes only the drop-off text of BaseAddressFormatter: one comma-joined line of building,
 * district, area, floor info and company. The summary and pickup text stay as inherited.
 */
package com.talsatia.courier.base.util.address

import com.talsatia.courier.base.presentation.provider.StringProvider
import com.galnerio.database.entity.Address

class HKAddressFormatter(stringProvider: StringProvider) : BaseAddressFormatter(stringProvider) {

    /**
     * Street, number and city are not read here, so they never appear in the drop-off text.
     * Building "Tower 1" and area "North" give "Tower 1, North".
     */
    override fun getDropoffAddress(address: Address): String {
        val addressParts = ArrayList<String>()

        val building = address.building

        val district = address.district
        val area = address.area
        val floorInfo = address.floorInfo
        val company = address.company

        if (building != null && building.isNotEmpty()) {
            addressParts.add(building)
        }
        if (district != null && district.isNotEmpty()) {
            addressParts.add(district)
        }
        if (area != null && area.isNotEmpty()) {
            addressParts.add(area)
        }
        if (floorInfo != null && floorInfo.isNotEmpty()) {
            // The prefix is a fixed literal, not a stringProvider label, so floorInfo "12A" shows
            // as "Room/Block/Floor# 12A".
            addressParts.add("Room/Block/Floor# $floorInfo")
        }
        if (company != null && company.isNotEmpty()) {
            addressParts.add(company)
        }

        return getFormattedString(addressParts, SeparatorType.COMMA)
    }

}
