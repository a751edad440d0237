/*
 * Address form that includes a state, formatted by AddressFormatter. Every field defaults to null,
 * and instructionsLink is private, read only through instructionsLink().
 */
package com.galnerio.database.entity.state

data class Address(
    val street: String? = null,
    val building: String? = null,
    val district: String? = null,
    val state: String? = null,
    val recipient: String? = null,
    val phone: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val city: String? = null,
    val zipCode: String? = null,
    val instructions: String? = null,
    private val instructionsLink: String? = null
) {
    fun instructionsLink() = instructionsLink
}
