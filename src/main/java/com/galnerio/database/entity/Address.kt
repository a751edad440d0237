/*
 * Flat address with every field defaulted, so Address() is an empty address with id 0 and
 * coordinates 0.0, 0.0. AddressFormatterAdapter formats it for pickup and drop-off.
 */
package com.galnerio.database.entity

data class Address(
    val street: String? = null,
    val streetNumber: String? = null,
    val city: String? = null,
    val company: String? = null,
    val building: String? = null,
    val entrance: String? = null,
    val intercom: String? = null,
    val apartment: String? = null,
    val floor: String? = null,
    val district: String? = null,
    val area: String? = null,
    val floorInfo: String? = null,
    val other: String? = null,
    val id: Long = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val areaNumber: String? = null
)
