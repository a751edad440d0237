package com.data.error

/**
 * A failed call to the courier backend; statusCode is the HTTP status when there was one.
 */
open class ApiException @JvmOverloads constructor(
    message: String?,
    val statusCode: Int = 0
) : RuntimeException(message) {

    /** The backend no longer accepts the courier's session (HTTP 401). */
    class SessionExpired : ApiException("session expired", 401)
}
