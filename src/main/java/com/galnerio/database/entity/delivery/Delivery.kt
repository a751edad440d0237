/*
 * Holds one Destination, read through destination(); separate from the Room entity.
 */
package com.galnerio.database.entity.delivery

class Delivery(private val destination: Destination) {
    fun destination() = destination
}
