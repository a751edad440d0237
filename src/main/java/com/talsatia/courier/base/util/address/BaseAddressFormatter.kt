/*
 * Turns an Address into display text: a one-line summary of street, number and city, plus
 * multi-line pickup and drop-off blocks. Pickup and drop-off both go through getAddressForType,
 * which puts the summary first and then adds labelled lines for the extra fields. Every result is
 * joined by getFormattedString. Subclasses override getDropoffAddress to change the drop-off
 * layout and inherit the summary and the pickup layout. Labels come from stringProvider and are
 * formatted with the default locale.
 */
package com.talsatia.courier.base.util.address

import com.talsatia.courier.base.presentation.provider.StringProvider
import com.logistics.rider.talsatia.R
import com.galnerio.database.entity.Address
import java.util.Locale

open class BaseAddressFormatter(protected val stringProvider: StringProvider) : AddressFormatter {

    /**
     * Null or empty fields are skipped. For example, street "Main St", a null streetNumber and
     * city "Rome" give "Main St, Rome". If all three are missing the result is "".
     */
    override fun getAddressDescription(address: Address): String {
        val addressParts = ArrayList<String>()

        val street = address.street
        val streetNumber = address.streetNumber
        val city = address.city

        if (street != null && street.isNotEmpty())
            addressParts.add(street)
        if (streetNumber != null && streetNumber.isNotEmpty())
            addressParts.add(streetNumber)
        if (city != null && city.isNotEmpty())
            addressParts.add(city)

        return getFormattedString(addressParts, SeparatorType.COMMA)
    }

    override fun getPickupAddress(address: Address): String {
        return getAddressForType(AddressType.PICKUP, address)
    }

    override fun getDropoffAddress(address: Address): String {
        return getAddressForType(AddressType.DROPOFF, address)
    }

    /**
     * A separator is added only once the builder already holds text, so an empty list gives "". A
     * leading empty element also adds no separator: ["", "a"] gives "a", not "\na".
     */
    fun getFormattedString(elements: List<String>, type: SeparatorType): String {
        val separator = when (type) {
            SeparatorType.NEW_LINE -> "\n"
            SeparatorType.COMMA -> ", "
        }
        val builder = StringBuilder()
        for (string in elements) {
            if (builder.isNotEmpty())
                builder.append(separator)

            builder.append(string)
        }
        return builder.toString()
    }

    private fun getAddressForType(type: AddressType, address: Address): String {
        val addressParts = ArrayList<String>()

        // The summary is always the first element, even when it is "". getFormattedString then
        // joins the next part without a separator, so the block never opens with a blank line.
        addressParts.add(getAddressDescription(address))

        val company = address.company
        val building = address.building
        val entrance = address.entrance
        val intercom = address.intercom
        val apartment = address.apartment
        val floor = address.floor

        // the company is only shown for drop-off addresses
        if (company != null && company.isNotEmpty() && type == AddressType.DROPOFF) {
            // Each extra line reads "<label>: <value>". The order of these checks sets the order
            // of the lines: company, building, entrance, intercom, apartment, floor.
            val companyPart = String.format(Locale.getDefault(), "%s: %s", stringProvider.getString(R.string.all_company), company)
            addressParts.add(companyPart)
        }
        if (building != null && building.isNotEmpty()) {
            val buildingPart = String.format(Locale.getDefault(), "%s: %s", stringProvider.getString(R.string.COURIER_AND_DELIVERIES_VIEWHOLDER_ADDRESS_BUILDING), building)
            addressParts.add(buildingPart)
        }
        if (entrance != null && entrance.isNotEmpty()) {
            val entrancePart = String.format(Locale.getDefault(), "%s: %s", stringProvider.getString(R.string.COURIER_AND_DELIVERIES_VIEWHOLDER_ADDRESS_ENTRANCE), entrance)
            addressParts.add(entrancePart)
        }
        if (intercom != null && intercom.isNotEmpty()) {
            val intercomPart = String.format(Locale.getDefault(), "%s: %s", stringProvider.getString(R.string.COURIER_AND_DELIVERIES_VIEWHOLDER_ADDRESS_INTERCOM), intercom)
            addressParts.add(intercomPart)
        }
        if (apartment != null && apartment.isNotEmpty()) {
            val apartmentPart = String.format(Locale.getDefault(), "%s: %s", stringProvider.getString(R.string.COURIER_AND_DELIVERIES_VIEWHOLDER_ADDRESS_APARTMENT), apartment)
            addressParts.add(apartmentPart)
        }
        if (floor != null && floor.isNotEmpty()) {
            val floorPart = String.format(Locale.getDefault(), "%s: %s", stringProvider.getString(R.string.COURIER_AND_DELIVERIES_VIEWHOLDER_ADDRESS_FLOOR), floor)
            addressParts.add(floorPart)
        }

        // Example: summary "Main St, 5", building "B" and floor "3" give three lines: "Main St,
        // 5", "<building label>: B" and "<floor label>: 3".
        return getFormattedString(addressParts, SeparatorType.NEW_LINE)
    }

    /**
     * Only used to decide whether the company line is included.
     */
    protected enum class AddressType {
        PICKUP, DROPOFF
    }

    /**
     * NEW_LINE stacks the parts on separate lines. COMMA joins them on one line with ", ".
     */
    enum class SeparatorType {
        NEW_LINE, COMMA
    }
}
