/*
 * Logs the payment screen's opening, failure and success as named analytics events through the
 * EventLogger, adding the delivery id and error message on failure and the order code, amount and
 * test flag on success.
 */
package com.talsatia.courier.paypop.log

import com.galnerio.logger.logger.EventLogger
import kr.co.dhk.inicispayment.data.entity.InicisPaymentResult
import kr.co.dhk.inicispayment.data.error.InicisPaymentError

class PaypopTrackingManagerImpl(private val eventLogger: EventLogger) : PaypopTrackingManager {

    override fun logOpen() {
        eventLogger.logEvent("paypop_open")
    }

    override fun logPaymentFail(deliveryId: Long, error: InicisPaymentError) {
        eventLogger.logEvent("paypop_payment_fail", mapOf("delivery_id" to deliveryId, "error" to error.message))
    }

    override fun logPaymentSuccess(result: InicisPaymentResult) {
        eventLogger.logEvent(
            "paypop_payment_success",
            mapOf("order_code" to result.orderCode, "amount" to result.amount, "test_mode" to result.isTest)
        )
    }
}
