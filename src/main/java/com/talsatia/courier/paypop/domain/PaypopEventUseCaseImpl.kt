/*
 * Connects payment library events for one delivery to tracking and to the caller: a start logs an
 * open, progress logs success, a payment event logs a failure, and a drop-off is passed on to the
 * listener.
 */
package com.talsatia.courier.paypop.domain

import com.talsatia.courier.paypop.PaypopProvider
import com.talsatia.courier.paypop.log.PaypopTrackingManager
import kr.co.dhk.inicispayment.event.InicisEvent

class PaypopEventUseCaseImpl(
    private val paypopProvider: PaypopProvider,
    private val paypopTrackingManager: PaypopTrackingManager
) : PaypopEventUseCase {

    override fun execute(deliveryId: Long, listener: PaypopEventListener) {
        paypopProvider.onDropOffFailed()
        // The handler captures the delivery id given to execute, so failure logs and drop-off
        // callbacks both report that id.
        paypopProvider.registerEvents { event ->
            when (event) {
                is InicisEvent.Start -> paypopTrackingManager.logOpen()
                is InicisEvent.Progress -> paypopTrackingManager.logPaymentSuccess(event.result)
                is InicisEvent.Payment -> paypopTrackingManager.logPaymentFail(
                    deliveryId, event.error
                )

                is InicisEvent.DropOff -> listener.onDropOffEvent(deliveryId)
            }
        }
    }
}
