/*
 * Builds multi-line, labelled address text for pickup and drop-off display. Both public entry
 * points go through one private builder. It starts with a comma-joined description line, then
 * appends "label: value" lines for each non-empty field, with labels taken from the resource
 * manager. The description step is open for subclasses to override.
 */
package com.galnerio.delivery.data.delivery.formatter

import com.galnerio.database.entity.state.Address
import com.galnerio.delivery.R
import com.ui.common.util.resources.IResourceManager
import java.util.Locale

open class BaseAddressFormatter(private val resourceManager: IResourceManager) : AddressFormatter {
    override fun getPickupAddress(address: Address): String {
        return getAddressForType(AddressType.PICKUP, address)
    }

    override fun getDropoffAddress(address: Address): String {
        return getAddressForType(AddressType.DROPOFF, address)
    }

    private fun getAddressForType(addressType: AddressType, address: Address): String {
        val isPickupSection = addressType == AddressType.PICKUP
        // The description always stays as the first line, even when it is empty, so the result can
        // then begin with a newline.
        val addressLines = mutableListOf(getAddressDescription(address))

        val addressFields = mutableListOf<Pair<Int, String?>>().apply {
            with(address) {
                // The recipient is only shown for drop-off addresses
                if (!isPickupSection) {
                    add(Pair(R.string.recipient, recipient))
                }
                add(Pair(R.string.phone, phone))
                add(Pair(R.string.address_line1, line1))
                add(Pair(R.string.address_line2, line2))
                add(Pair(R.string.city, city))
                add(Pair(R.string.zip_code, zipCode))
            }
        }
        addressFields.forEach {
            // Null or empty values are skipped, so missing fields leave no label line behind.
            if (!it.second.isNullOrEmpty()) {
                addressLines.add(
                    String.format(
                        Locale.getDefault(),
                        "%s: %s",
                        resourceManager.getString(it.first),
                        it.second
                    )
                )
            }
        }

        // For example, description "Main St, 5" and phone "123" give "Main St, 5\n<phone label>:
        // 123".
        return addressLines.joinToString(separator = SeparatorType.NEW_LINE.separator)
    }

    override fun getAddressDescription(address: Address): String {
        return with(address) {
            // For example, street "Main St", a null building and district "North" give "Main St,
            // North".
            listOf(street, building, district).filter { !it.isNullOrEmpty() }
                .joinToString(separator = SeparatorType.COMMA.separator)
        }
    }

    private enum class AddressType {
        PICKUP,
        DROPOFF
    }

    protected enum class SeparatorType(val separator: String) {
        NEW_LINE("\n"),
        COMMA(", ")
    }
}
