/*
 * Changes only the drop-off text of BaseAddressFormatter into a line-per-part block. The first
 * line joins building, district, street number and city with ", ". Floor info, company and other
 * follow, each on its own labelled line. The summary and pickup text are inherited.
 */
package com.talsatia.courier.base.util.address

import com.talsatia.courier.base.presentation.provider.StringProvider
import com.galnerio.database.entity.Address

class MYAddressFormatter(stringProvider: StringProvider) : BaseAddressFormatter(stringProvider) {

    override fun getDropoffAddress(address: Address): String {
        val addressParts = ArrayList<String>()
        val floorInfo = address.floorInfo
        val company = address.company
        val other = address.other

        val district = address.district
        // streetNumber is placed after district here, which is a different order from the base
        // summary's street-then-number.
        val buildingNumber = address.streetNumber
        val building = address.building
        val city = address.city

        // The first line is joined by hand: ", " is added only when the builder already has text.
        // The line is added to the parts only if at least one of the four fields is present.
        val addressLineBuilder = StringBuilder()
        if (building != null && !building.isEmpty()) {
            addressLineBuilder.append(building)
        }
        if (district != null && !district.isEmpty()) {
            if (!addressLineBuilder.isEmpty()) {
                addressLineBuilder.append(", ")
            }
            addressLineBuilder.append(district)
        }
        if (buildingNumber != null && !buildingNumber.isEmpty()) {
            if (!addressLineBuilder.isEmpty()) {
                addressLineBuilder.append(", ")
            }
            addressLineBuilder.append(buildingNumber)
        }
        if (city != null && !city.isEmpty()) {
            if (!addressLineBuilder.isEmpty()) {
                addressLineBuilder.append(", ")
            }
            addressLineBuilder.append(city)
        }

        if (!addressLineBuilder.isEmpty()) {
            addressParts.add(addressLineBuilder.toString())
        }
        // These labels are fixed English literals and do not come from stringProvider.
        if (floorInfo != null && !floorInfo.isEmpty()) {
            addressParts.add("Floor: $floorInfo")
        }
        if (company != null && !company.isEmpty()) {
            addressParts.add("Company: $company")
        }
        if (other != null && !other.isEmpty()) {
            addressParts.add("Other: $other")
        }

        // Example: building "Tower A", district "Central" and floorInfo "5" give "Tower A,
        // Central\nFloor: 5". With no fields set, the result is "".
        return getFormattedString(addressParts, SeparatorType.NEW_LINE)
    }

}
