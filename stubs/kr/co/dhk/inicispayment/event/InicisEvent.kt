// Stand-in for the card-payment SDK's payment screen events.
package kr.co.dhk.inicispayment.event

import kr.co.dhk.inicispayment.data.entity.InicisPaymentResult
import kr.co.dhk.inicispayment.data.error.InicisPaymentError

sealed class InicisEvent {
    object Start : InicisEvent()
    class Progress(val result: InicisPaymentResult) : InicisEvent()
    class Payment(val error: InicisPaymentError) : InicisEvent()
    object DropOff : InicisEvent()
}
