/*
 * Holds an optional state Address, read through address(); it may be null.
 */
package com.galnerio.database.entity.delivery

import com.galnerio.database.entity.state.Address

class Destination(private val address: Address?) {
    fun address() = address
}
