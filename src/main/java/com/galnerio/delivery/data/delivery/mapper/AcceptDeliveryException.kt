/*
 * Exception carrying a message; extends Exception rather than RuntimeException.
 */
package com.galnerio.delivery.data.delivery.mapper

class AcceptDeliveryException(message: String?) : Exception(message)
