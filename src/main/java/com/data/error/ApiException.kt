package com.data.error

/**
 * A failed call to the courier backend; statusCode is the HTTP status when there was one.
 */
open class ApiException @JvmOverloads constructor(
    message: String?,
    val statusCode: Int = 0
) : RuntimeException(message)
