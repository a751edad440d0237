/*
 * One order line; DeliveryTypeConverters keeps a list of them as JSON text.
 */
package com.galnerio.database.entity

data class OrderItem(val name: String?)
