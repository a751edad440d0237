package com.galnerio.navigation.delivery

/** A screen that can open the in-app payment for a delivery. */
interface PaypopPaymentView {
    fun openPaypop(deliveryId: Long, onPaymentSuccess: (Long) -> Unit)
}
