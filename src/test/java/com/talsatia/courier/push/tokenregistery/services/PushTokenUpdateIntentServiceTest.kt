/*
 * Runs the push-token service's work by hand and checks three things: the backend request, the
 * analytics events and which SDK stubs receive the token. The token comes from the intent or, when
 * absent, from the device's provider, and a remote-config flag picks the customer-chat SDK. JUnit
 * builds a new instance for each test, so server and graph are fresh each time, but the Freshchat
 * object keeps its token across tests.
 */
package com.talsatia.courier.push.tokenregistery.services

import android.app.job.JobScheduler
import android.content.Intent
import androidx.core.app.JobIntentService
import com.freshchat.consumer.sdk.Freshchat
import com.galnerio.logger.logger.AnalyticsEventLogger
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.talsatia.courier.app.application.resetSchedulers
import com.talsatia.courier.app.application.signedInGraph
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushTokenUpdateIntentServiceTest {

    private val server = MockWebServer()
    private val graph = signedInGraph(server)
    /**
     * A getter, so each read gives the event names logged up to that moment.
     */
    private val events get() = (graph.eventLogger as AnalyticsEventLogger).events.map { it.first }

    @After
    fun tearDown() {
        server.shutdown()
        resetSchedulers()
    }

    /** Runs one piece of work the way the job's worker thread does, after Android created the service. */
    private fun work(token: String?) {
        val service = Robolectric.buildService(PushTokenUpdateIntentService::class.java).create().get()
        // onHandleWork is protected, so it is reached by reflection and runs on the test thread,
        // outside the job queue. The extra is set even when the token is null.
        JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent().putExtra(PushTokenUpdateIntentService.ARG_TOKEN, token))
    }

    @Test
    fun registersTheIntentsTokenWithTheBackendAndEverySdk() {
        // Only checks scheduling: one pending job with id 42. The work itself runs through work()
        // below.
        PushTokenUpdateIntentService.enqueueWork(graph.application, Intent())
        assertEquals(42, graph.application.getSystemService(JobScheduler::class.java).allPendingJobs.single().id)
        server.enqueue(MockResponse())

        work("p-1")

        val request = server.takeRequest()
        // Method, path and JSON body are joined into one string, so a single assertion covers all
        // three.
        assertEquals("PUT /api/mobile/couriers/7/device_token {\"device_token\":\"p-1\"}", "${request.method} ${request.path} ${request.body.readUtf8()}")
        assertEquals(listOf("push_create", "push_update_logged_in", "push_update", "push_update_success"), events)
        // The flag was never set, and the remote-config stub reads it as off. So the legacy chat
        // SDK gets the token and the newer one does not.
        assertEquals("p-1", graph.appBoyManager.pushToken)
        assertEquals("p-1", graph.legacyCustomerChatInitializer.pushToken)
        assertNull(graph.customerChatInitializer.pushToken)
        assertEquals("p-1", Freshchat.pushToken)
    }

    @Test
    fun withoutATokenItAsksTheDeviceAndTheFlagPicksTheCustomerChat() {
        graph.remoteConfigBackend.setValue(FirebaseRemoteConfig.CUSTOMER_CHAT_SDK_ENABLED, true)
        graph.pushTokenProvider.token = "p-2"
        // A 401 still ends in push_update_token, not push_update_error, and the chat SDK still
        // receives the token.
        server.enqueue(MockResponse().setResponseCode(401))

        work(null)

        assertEquals("/api/mobile/couriers/7/device_token", server.takeRequest().path)
        // drop(2) skips the two events every run starts with, as seen in the first test.
        assertEquals(listOf("push_unable_to_get_token", "push_token_from_provider", "push_update", "push_update_token"), events.drop(2))
        assertEquals("p-2", graph.customerChatInitializer.pushToken)
        assertNull(graph.legacyCustomerChatInitializer.pushToken)
    }

    @Test
    fun everyPathWithoutARegistrationEndsTheWork() {
        // Only this 500 reaches the server. The three later runs end before any request, as
        // requestCount 1 shows.
        server.enqueue(MockResponse().setResponseCode(500))
        work("p-3")
        assertEquals("push_update_error", events.last())

        // No intent token, and the provider stub has none, so the lookup fails.
        work(null)
        assertEquals("push_unable_to_get_token_from_provider", events.last())

        // With Google services unavailable, the run ends right at push_unable_to_get_token.
        graph.deviceManager.available = false
        work(null)
        assertEquals("push_unable_to_get_token", events.last())

        // An empty token skips the device lookup, yet the run stops after push_update without
        // sending a request.
        work("")
        assertEquals("push_update", events.last())
        assertEquals(1, server.requestCount)
    }
}
