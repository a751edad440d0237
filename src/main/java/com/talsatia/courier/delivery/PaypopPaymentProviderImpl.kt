/*
 * Asks the calling screen to open Paypop for a delivery, passing the success callback through
 * unchanged.
 */
package com.talsatia.courier.delivery

import android.content.Context
import com.galnerio.navigation.delivery.PaypopPaymentProvider
import com.galnerio.navigation.delivery.PaypopPaymentView

class PaypopPaymentProviderImpl: PaypopPaymentProvider {
    override fun openPaypop(context: Context, deliveryId: Long, onPaymentSuccess: (Long) -> Unit) {
        if (context is PaypopPaymentView) {
            context.openPaypop(deliveryId, onPaymentSuccess)
        } else {
            // Any Context that isn't a PaypopPaymentView fails fast here instead of dropping the
            // request silently.
            throw IllegalArgumentException("The context must belong to PaypopPaymentView")
        }
    }
}
