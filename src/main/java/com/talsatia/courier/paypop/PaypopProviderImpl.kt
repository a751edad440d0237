/*
 * Adapts the Inicis payment module to PaypopProvider and adds the delivery lookup and an
 * environment flag. Event registration, drop-off reporting and unregistering go straight to the
 * module, and this class keeps no state of its own.
 */
package com.talsatia.courier.paypop

import com.talsatia.courier.legacy.appinfo.Environment
import com.talsatia.courier.legacy.appinfo.IConfigManager
import com.talsatia.courier.paypop.data.repository.PaypopRepository
import kr.co.dhk.inicispayment.InicisPaymentModule
import kr.co.dhk.inicispayment.event.InicisEvent

class PaypopProviderImpl(
        private val paypopModule: InicisPaymentModule,
        private val paypopRepository: PaypopRepository,
        private val configManager: IConfigManager
) : PaypopProvider {


    override fun openPaypopPaymentScreen(deliveryId: Long) {
        // When the repository has no info for this delivery, nothing opens and the caller gets no
        // signal.
        val inicisDeliveryInfo = paypopRepository.getDeliveryInfo(deliveryId) ?: return
        // The flag is true in every non-production environment, so only production passes false.
        paypopModule.openPaymentScreen(inicisDeliveryInfo, configManager.environment != Environment.PRODUCTION)
    }

    override fun registerEvents(callback: (InicisEvent) -> Unit) {
        paypopModule.registerEvents(callback)
    }

    override fun onDropOffFailed() {
        paypopModule.onDropOffFailed()
    }

    override fun onDropOffCompleted(orderKey: String) {
        paypopModule.onDropOffCompleted(orderKey)
    }

    override fun unregisterEvent() {
        paypopModule.unregisterEvents()
    }
}
