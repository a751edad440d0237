/*
 * Exception type that wraps an underlying cause as an IllegalArgumentException.
 */
package com.galnerio.delivery.data

class MissingErrorResponseException(cause: Throwable) : IllegalArgumentException(cause)
