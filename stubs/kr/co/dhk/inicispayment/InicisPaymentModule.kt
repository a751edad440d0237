// Stand-in for the card-payment SDK (a billing service): it shows no payment screen and answers
// each payment as unpaid, unless a test's own call to payNextPayment() makes the customer pay.
package kr.co.dhk.inicispayment

import android.app.Activity
import kr.co.dhk.inicispayment.data.entity.DeliveryInfo
import kr.co.dhk.inicispayment.data.entity.InicisPaymentResult
import kr.co.dhk.inicispayment.data.error.InicisPaymentError
import kr.co.dhk.inicispayment.event.InicisEvent

class InicisPaymentModule(private val activity: Activity) {

    private var callback: ((InicisEvent) -> Unit)? = null

    fun registerEvents(callback: (InicisEvent) -> Unit) {
        this.callback = callback
    }

    fun unregisterEvents() {
        callback = null
    }

    fun openPaymentScreen(info: DeliveryInfo, isTest: Boolean) {
        val paid = payNext
        payNext = false
        activity.runOnUiThread {
            val events = callback ?: return@runOnUiThread
            events(InicisEvent.Start)
            if (paid) {
                events(InicisEvent.Progress(InicisPaymentResult(info.orderCode, info.amount, isTest)))
                events(InicisEvent.DropOff)
            } else {
                events(InicisEvent.Payment(InicisPaymentError("unpaid")))
            }
        }
    }

    /** The payment screen would show that the drop-off failed; there is none here. */
    fun onDropOffFailed() = Unit

    /** The payment screen would show that the drop-off of the order completed; there is none here. */
    fun onDropOffCompleted(orderKey: String) = Unit

    companion object {
        @Volatile
        private var payNext = false

        /** For tests only: the customer pays the next payment that is opened. */
        fun payNextPayment() {
            payNext = true
        }
    }
}
