/*
 * A delivery id with an optional destination name and description.
 */
package com.galnerio.delivery.presentation.common

data class DeliveryViewEntity(val id: Long, val destinationInfo: DestinationInfo?)
