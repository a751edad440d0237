/*
 * Turns a stored Address into text: a general description, a pickup form and a dropoff form.
 */
package com.talsatia.courier.base.util.address

import com.galnerio.database.entity.Address

interface AddressFormatter {

    fun getAddressDescription(address: Address): String

    fun getPickupAddress(address: Address): String

    fun getDropoffAddress(address: Address): String
}
