/*
 * Reads delivery data from the local DAO for the accept view, using two plain queries.
 */
package com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.data

import com.galnerio.database.dao.DeliveryDao
import org.joda.time.DateTime

class AcceptViewRepo(private val deliveryDao: DeliveryDao) {

    fun getFastestExpireDeliveryValue(): DateTime? {
        return deliveryDao.getFastestExpireTime()
    }

    fun getCurrentDeliveryId(): Long {
        val delivery = deliveryDao.getCurrentDelivery()
        // When there is no current delivery, or it has no id, this returns 0L.
        return delivery?.id ?: 0L
    }
}
