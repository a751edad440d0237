/*
 * Checks the delivery repository's two backend calls against a mock server, and the accept view
 * repository's lookups over the app database. Requests are read back in the order they were sent.
 * The lookups pick the delivery in progress and the earliest offer expiry.
 */
package com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.data

import androidx.test.core.app.ApplicationProvider
import com.data.model.issue.IssueResponse
import com.galnerio.database.entity.Delivery
import com.galnerio.database.entity.OrderItem
import com.galnerio.navigation.state.StateApiTrigger
import com.talsatia.courier.app.application.CourierApplication
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveriesDataTest {

    private val component = CourierApplication.get(ApplicationProvider.getApplicationContext()).app()

    @Test
    fun reportsAnIssueAndAcknowledgesAnOrder() {
        val server = MockWebServer()
        // One empty response is queued for each of the two calls below.
        repeat(2) { server.enqueue(MockResponse()) }
        component.httpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        val repository = component.deliveryRepository
        repository.createIssue("Bearer t", 7L, IssueResponse(3L, "late")).blockingAwait()
        repository.ackNewOrder("Bearer t", 3L, "AB12", StateApiTrigger.PUSH).blockingAwait()

        val issue = server.takeRequest()
        assertEquals("POST /api/mobile/couriers/7/issues", "${issue.method} ${issue.path}")
        assertEquals("Bearer t", issue.getHeader("Authorization"))
        // The issue body is JSON, and the token goes into the Authorization header exactly as
        // given.
        assertEquals("""{"deliveryId":3,"description":"late"}""", issue.body.readUtf8())
        val ack = server.takeRequest()
        assertEquals("/api/mobile/deliveries/3/ack", ack.path)
        // The ack is form-encoded, with the trigger in lower case.
        assertEquals("confirmation_number=AB12&trigger=push", ack.body.readUtf8())
        server.shutdown()
    }

    @Test
    fun looksUpOffersAndTheCurrentDelivery() {
        val repo = component.acceptViewRepo
        // An empty table gives 0 as the current id and no expiry.
        assertEquals(0L, repo.getCurrentDeliveryId())
        assertNull(repo.getFastestExpireDeliveryValue())

        val dao = component.database.deliveryDao()
        val offer = Delivery(4L, "A4", "Pizza", 12399L, null, listOf(OrderItem("Margherita")), "010", DateTime(2000L), false)
        dao.insertDelivery(offer)
        dao.insertDelivery(offer.copy(id = 5L, expireTime = DateTime(1000L)))
        // Two offers now expire at 2000 and 1000 ms, but none is in progress yet, so the current
        // id is still 0.
        assertEquals(0L, repo.getCurrentDeliveryId())
        dao.insertDelivery(offer.copy(id = 6L, expireTime = null, inProgress = true))

        assertEquals(6L, repo.getCurrentDeliveryId())
        // The earliest of 2000 and 1000 is 1000, and the in-progress delivery has no expiry to
        // compare.
        assertEquals(1000L, repo.getFastestExpireDeliveryValue()!!.millis)
        // A stored delivery reads back equal.
        assertEquals(offer, dao.getDelivery(4L))
    }
}
