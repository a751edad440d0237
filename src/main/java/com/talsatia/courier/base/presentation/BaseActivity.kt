/*
 * Builds a payment provider for one delivery from a new PaypopModule and the component's database,
 * app info and event logger, then opens the payment screen.
 */
package com.talsatia.courier.base.presentation

import androidx.appcompat.app.AppCompatActivity
import com.galnerio.navigation.delivery.PaypopPaymentView
import com.talsatia.courier.app.application.CourierApplication
import com.talsatia.courier.paypop.domain.PaypopEventUseCaseImpl
import com.talsatia.courier.paypop.injection.PaypopModule
import com.talsatia.courier.paypop.log.PaypopTrackingManagerImpl

/** The program's activity: it opens the card payment of a delivery. */
open class BaseActivity : AppCompatActivity(), PaypopPaymentView {

    override fun openPaypop(deliveryId: Long, onPaymentSuccess: (Long) -> Unit) {
        val app = CourierApplication.get(this).app()
        // Each call makes its own module and provider; none is kept between payments.
        val module = PaypopModule()
        val paypopProvider = module.providePaypopProvider(
            module.provideInicisPaymentModule(this),
            module.providePaypopRepository(app.database.deliveryDao(), module.providePaypopDeliveryInfoMapper()),
            app.appInfoProvider
        )
        // Run with the caller's callback before openPaypopPaymentScreen; the value passed to it is
        // forwarded unchanged to onPaymentSuccess.
        PaypopEventUseCaseImpl(paypopProvider, PaypopTrackingManagerImpl(app.eventLogger))
            .execute(deliveryId) { onPaymentSuccess(it) }
        paypopProvider.openPaypopPaymentScreen(deliveryId)
    }
}
