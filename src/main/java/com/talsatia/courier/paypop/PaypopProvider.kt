package com.talsatia.courier.paypop

import kr.co.dhk.inicispayment.event.InicisEvent

/** The card payment of a delivery, opened in the payment SDK. */
interface PaypopProvider {
    fun openPaypopPaymentScreen(deliveryId: Long)

    fun registerEvents(callback: (InicisEvent) -> Unit)

    fun onDropOffFailed()

    fun onDropOffCompleted(orderKey: String)

    fun unregisterEvent()
}
