/*
 * Opens a stored delivery for payment from a Robolectric activity, with the payment SDK stubbed,
 * and reads the outcome from the analytics events and the paid callback. A second test checks how
 * a delivery is cut down into the SDK's payment data.
 */
package com.talsatia.courier.paypop

import com.galnerio.database.entity.Delivery
import com.galnerio.database.entity.OrderItem
import com.galnerio.logger.logger.AnalyticsEventLogger
import com.talsatia.courier.app.application.resetSchedulers
import com.talsatia.courier.app.application.signedInGraph
import com.talsatia.courier.base.presentation.BaseActivity
import com.talsatia.courier.delivery.PaypopPaymentProviderImpl
import com.talsatia.courier.paypop.data.mapper.PaypopDeliveryInfoMapperImpl
import kr.co.dhk.inicispayment.InicisPaymentModule
import kr.co.dhk.inicispayment.data.entity.DeliveryInfo
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaypopTest {

    /**
     * Delivery id 4, order code A4, with a total of 12399. The first test stores it, and id 5
     * stays unknown.
     */
    private val delivery = Delivery(4L, "A4", "Pizza", 12399L, null, listOf(OrderItem("Margherita")), "010", null, false)

    @After
    fun tearDown() = resetSchedulers()

    @Test
    fun theActivityOpensThePaymentAndOnlyAPaidOneSucceeds() {
        val graph = signedInGraph(MockWebServer())
        graph.database.deliveryDao().insertDelivery(delivery)
        val events = (graph.eventLogger as AnalyticsEventLogger).events
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val paid = mutableListOf<Long>()

        // The stub is not armed, so these two calls together log only one open and one fail, and
        // nothing is paid.
        PaypopPaymentProviderImpl().openPaypop(activity, 4L) { paid.add(it) }
        PaypopPaymentProviderImpl().openPaypop(activity, 5L) { paid.add(it) }
        assertEquals(listOf("paypop_open", "paypop_payment_fail"), events.map { it.first })
        assertEquals(emptyList<Long>(), paid)

        // Arms the stub once: the next payment screen that opens uses up the flag and is paid.
        InicisPaymentModule.payNextPayment()
        PaypopPaymentProviderImpl().openPaypop(activity, 4L) { paid.add(it) }
        assertEquals(listOf(4L), paid)
        // Index 3 follows the third call's open. Amount 123 is 12399 divided by 100 with the
        // remainder dropped.
        assertEquals("paypop_payment_success" to mapOf("order_code" to "A4", "amount" to 123, "test_mode" to false), events[3])
        // An application context is not an Activity, and openPaypop rejects it.
        assertThrows(IllegalArgumentException::class.java) { PaypopPaymentProviderImpl().openPaypop(graph.application, 4L) {} }
    }

    @Test
    fun mappingCutsTheAmountAndTheNames() {
        val mapper = PaypopDeliveryInfoMapperImpl()

        // 12399 maps to 123, the base delivery gives an empty buyer name, and its one item's name
        // becomes the goods name.
        assertEquals(DeliveryInfo("A4", "Pizza", 123, "", "Margherita", "010"), mapper.mapTo(delivery))
        // 99 drops to 0, the 22-character name is cut to its first 15 characters, and having no
        // items gives an empty goods name.
        assertEquals(
            DeliveryInfo("A4", "Pizza", 0, "Annabelle-Marie", "", "010"),
            mapper.mapTo(delivery.copy(totalValue = 99L, customerName = "Annabelle-Marie-Louise", orderItems = emptyList()))
        )
        // A 41-character item name is cut to 40 characters.
        assertEquals("x".repeat(40), mapper.mapTo(delivery.copy(orderItems = listOf(OrderItem("x".repeat(41))))).goodsName)
    }
}
