/*
 * A destination's name and description; either one may be null.
 */
package com.galnerio.delivery.presentation.common

data class DestinationInfo(val name: String?, val description: String?)
