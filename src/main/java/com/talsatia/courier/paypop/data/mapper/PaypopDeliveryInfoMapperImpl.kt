/*
 * Builds the payment library's delivery info from a stored delivery: order code, vendor name and
 * phone number pass through unchanged, while the total is scaled down and both names default to
 * empty when null and are cut to fixed lengths.
 */
package com.talsatia.courier.paypop.data.mapper

import com.galnerio.database.entity.Delivery
import kr.co.dhk.inicispayment.data.entity.DeliveryInfo

class PaypopDeliveryInfoMapperImpl : PaypopDeliveryInfoMapper {

    override fun mapTo(delivery: Delivery): DeliveryInfo {
        // Only the first order item's name is used; an empty item list gives an empty goods name.
        return DeliveryInfo(
            delivery.orderCode,
            delivery.vendorName,
            mapToKRAmount(delivery.totalValue.toInt()),
            mapCustomerName(delivery.customerName),
            mapGoodsName(delivery.orderItems.firstOrNull()?.name),
            delivery.customerPhoneNumber
        )
    }

    private fun mapToKRAmount(amount: Int): Int {
        // Integer division drops the remainder, e.g. 12399 becomes 123.
        return amount / 100
    }

    private fun mapCustomerName(name: String?): String {
        val customerName = name ?: EMPTY
        // Names longer than the limit keep their first 15 characters; a name of exactly 15 stays
        // unchanged.
        return if (customerName.length > MAX_NAME_INDEX) customerName.substring(START_INDEX, MAX_NAME_INDEX) else customerName
    }

    private fun mapGoodsName(menuName: String?): String {
        val orderItemName = menuName ?: EMPTY
        return if (orderItemName.length > MAX_GOODS_NAME_INDEX) orderItemName.substring(START_INDEX, MAX_GOODS_NAME_INDEX) else orderItemName
    }

    companion object {
        private const val EMPTY = ""
        private const val MAX_GOODS_NAME_INDEX = 40
        private const val MAX_NAME_INDEX = 15
        private const val START_INDEX = 0
    }

}
