package com.galnerio.database.util

import com.galnerio.database.entity.Address
import com.talsatia.courier.base.util.address.AddressFormatter

/** The courier's country formatter, under the names the history mapping uses. */
class AddressFormatterAdapter(private val formatter: AddressFormatter) {

    fun formatDropOffAddress(address: Address): String = formatter.getDropoffAddress(address)

    fun formatPickUpAddress(address: Address): String = formatter.getPickupAddress(address)
}
