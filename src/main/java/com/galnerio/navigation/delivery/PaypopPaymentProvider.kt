/*
 * Opens the payment for one delivery; onPaymentSuccess receives a Long when it succeeds.
 */
package com.galnerio.navigation.delivery

import android.content.Context

interface PaypopPaymentProvider {
    fun openPaypop(context: Context, deliveryId: Long, onPaymentSuccess: (Long) -> Unit)
}
