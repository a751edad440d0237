/*
 * Turns a state Address into pickup, drop-off and description strings; StateAddressFormatter
 * extends the description.
 */
package com.galnerio.delivery.data.delivery.formatter

import com.galnerio.database.entity.state.Address

interface AddressFormatter {

    fun getPickupAddress(address: Address): String

    fun getDropoffAddress(address: Address): String

    fun getAddressDescription(address: Address): String
}
