/*
 * Looks up a delivery by id through the DAO and, when one is found, converts it with the injected
 * mapper; a missing delivery yields null instead of a mapped result.
 */
package com.talsatia.courier.paypop.data.repository

import com.talsatia.courier.paypop.data.mapper.PaypopDeliveryInfoMapper
import com.galnerio.database.dao.DeliveryDao
import kr.co.dhk.inicispayment.data.entity.DeliveryInfo

class PaypopRepositoryImpl(
    private val deliveryDao: DeliveryDao,
    private val paypopMapper: PaypopDeliveryInfoMapper
) : PaypopRepository {

    override fun getDeliveryInfo(deliveryId: Long): DeliveryInfo? {
        val currentDelivery = deliveryDao.getDelivery(deliveryId)
        return currentDelivery?.let { paypopMapper.mapTo(it) }
    }
}
