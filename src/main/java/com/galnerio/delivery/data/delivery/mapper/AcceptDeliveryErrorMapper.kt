/*
 * Turns HTTP 400 API failures into AcceptDeliveryException with the same message; other errors
 * pass through unchanged.
 */
package com.galnerio.delivery.data.delivery.mapper

import com.data.error.ApiException

class AcceptDeliveryErrorMapper {

    fun map(error: Throwable): Throwable {
        val apiException = error as? ApiException
        if (apiException != null && apiException.statusCode == 400) {
            return AcceptDeliveryException(error.message)
        }

        return error
    }
}
