/*
 * Chooses the address formatter according to whether the address carries a state value.
 */
package com.galnerio.delivery.data.delivery.formatter

import com.galnerio.database.entity.state.Address

class AddressFormatterFactory(
    private val defaultAddressFormatter: BaseAddressFormatter,
    private val stateAddressFormatter: StateAddressFormatter
) {

    fun getFormatter(address: Address): AddressFormatter {
        // Null and empty states use the default formatter; any other value, even whitespace,
        // selects the state formatter.
        return if (address.state.isNullOrEmpty()) {
            defaultAddressFormatter
        } else {
            stateAddressFormatter
        }
    }
}
