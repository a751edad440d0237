// Stand-in for the card-payment SDK's payment error.
package kr.co.dhk.inicispayment.data.error

data class InicisPaymentError(val message: String)
