// Stand-in for the card-payment SDK's payment data: what is to be paid, and a payment made.
package kr.co.dhk.inicispayment.data.entity

data class DeliveryInfo(
    val orderCode: String,
    val vendorName: String,
    val amount: Int,
    val buyerName: String,
    val goodsName: String,
    val buyerPhone: String
)

data class InicisPaymentResult(val orderCode: String, val amount: Int, val isTest: Boolean)
