/*
 * Changes only the drop-off text of BaseAddressFormatter into one comma-joined line of floor info,
 * district, city, floor and company. The summary and pickup text are inherited.
 */
package com.talsatia.courier.base.util.address

import com.talsatia.courier.base.presentation.provider.StringProvider
import com.galnerio.database.entity.Address

class PHAddressFormatter(stringProvider: StringProvider) : BaseAddressFormatter(stringProvider) {

    override fun getDropoffAddress(address: Address): String {
        val addressParts = ArrayList<String>()

        val district = address.district
        val floorInfo = address.floorInfo
        val floor = address.floor
        val city = address.city
        val company = address.company

        // floorInfo is added as a raw first part with no label, while floor is added later with a
        // prefix, so both can appear in one result.
        if (floorInfo != null && floorInfo.isNotEmpty()) {
            addressParts.add(floorInfo)
        }

        if (district != null && district.isNotEmpty()) {
            addressParts.add(district)
        }

        if (city != null && city.isNotEmpty()) {
            addressParts.add(city)
        }
        if (floor != null && floor.isNotEmpty()) {
            // Floor "3" shows as "f/r# 3". For example, floorInfo "Unit 2", city "Town" and floor
            // "3" give "Unit 2, Town, f/r# 3".
            addressParts.add("f/r# $floor")
        }
        if (company != null && company.isNotEmpty()) {
            addressParts.add(company)
        }
        return getFormattedString(addressParts, SeparatorType.COMMA)
    }

}
