/*
 * Classes a stored delivery as TOUR whenever its tour is set, else SINGLE.
 */
package com.galnerio.history.mapper

import com.galnerio.history.data.database.entity.Delivery

enum class DeliveryTypes {
    SINGLE, TOUR;

    companion object {
        fun from(delivery: Delivery) = if (delivery.tour != null) TOUR else SINGLE
    }
}
