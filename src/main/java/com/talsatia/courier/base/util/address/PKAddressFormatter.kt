/*
 * Changes only the drop-off text of BaseAddressFormatter into a line-per-part block. The first
 * line joins building, district, area and city with ", ". Floor info, company and other follow,
 * each on its own labelled line. The summary and pickup text are inherited.
 */
package com.talsatia.courier.base.util.address

import com.talsatia.courier.base.presentation.provider.StringProvider
import com.galnerio.database.entity.Address

class PKAddressFormatter(stringProvider: StringProvider) : BaseAddressFormatter(stringProvider) {

    override fun getDropoffAddress(address: Address): String {
        val addressParts = ArrayList<String>()
        val floorInfo = address.floorInfo
        val company = address.company
        val other = address.other

        val district = address.district
        val area = address.area
        val building = address.building
        val city = address.city

        // The first line is joined by hand: ", " is added only when the builder already has text.
        // The line is kept only if at least one of the four fields is present.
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
        // Area sits between district and city. Street and street number are not used in this
        // layout.
        if (area != null && !area.isEmpty()) {
            if (!addressLineBuilder.isEmpty()) {
                addressLineBuilder.append(", ")
            }
            addressLineBuilder.append(area)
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

        // Example: district "East", city "Town" and company "Acme" give "East, Town\nCompany:
        // Acme". With no fields set, the result is "".
        return getFormattedString(addressParts, SeparatorType.NEW_LINE)
    }

}
