/*
 * Runs the notification diagnostics view model against a mock HTTP server and a test scheduler.
 * checkPermissions goes through the permission, token and test-push checks in order, and each
 * check's status appears in viewState. Delivery of the test push is simulated with a local
 * broadcast, and the ten-second wait for it is driven by advancing the scheduler clock. Analytics
 * events are read from the graph's event logger.
 */
package com.galnerio.diagnostics.presentation.mapper

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galnerio.diagnostics.R
import com.galnerio.diagnostics.presentation.mapper.CheckStatus.CHECKING
import com.galnerio.diagnostics.presentation.mapper.CheckStatus.FAILED
import com.galnerio.diagnostics.presentation.mapper.CheckStatus.NOT_STARTED
import com.galnerio.diagnostics.presentation.mapper.CheckStatus.PASSED
import com.galnerio.logger.logger.AnalyticsEventLogger
import com.talsatia.courier.app.application.resetSchedulers
import com.talsatia.courier.app.application.signedInGraph
import io.reactivex.schedulers.TestScheduler
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationsDiagnosticsTest {

    private val server = MockWebServer()
    private val clock = TestScheduler()
    /**
     * The graph uses the mock server and the test clock. A token is preset so that the token check
     * passes by default.
     */
    private val app = signedInGraph(server, clock).apply { pushTokenProvider.token = "tok" }
    private val viewModel = app.notificationsDiagnosticsViewModel()

    @After
    fun tearDown() {
        // Resets the schedulers installed by signedInGraph, so later tests are unaffected.
        resetSchedulers()
        server.shutdown()
    }

    /**
     * The summary text depends only on whether the run is done.
     */
    private fun assertState(done: Boolean, permissions: CheckStatus, token: CheckStatus, push: CheckStatus, fixed: Boolean) {
        val summary = if (done) R.string.notifications_diagnostics_summary_done else R.string.notifications_diagnostics_summary_in_progress
        assertEquals(NotificationsDiagnosticsFragmentViewState(summary, permissions, token, push, fixed), viewModel.viewState.value)
    }

    private fun pushArrives() {
        LocalBroadcastManager.getInstance(app.application).sendBroadcast(Intent("com.galnerio.diagnostics.TEST_PUSH"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun events() = (app.eventLogger as AnalyticsEventLogger).events.map { it.first }

    @Test
    fun selfTestPassesWhenThePushArrives() {
        // Enqueues an empty success for the test-push request.
        server.enqueue(MockResponse())
        viewModel.checkPermissions()
        assertState(false, PASSED, PASSED, CHECKING, false)
        val request = server.takeRequest()
        assertEquals("POST /api/mobile/couriers/7/test_push", "${request.method} ${request.path}")
        assertEquals("""{"title":"Test notification","text":"This is a test notification"}""", request.body.readUtf8())

        pushArrives()
        // The push came before the timeout, so the full ten seconds ends in a pass with the run
        // done.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        assertState(true, PASSED, PASSED, PASSED, true)
        assertEquals(listOf("screen_view", "notification_test_app_permission_success",
            "notification_test_token_registration_success", "test_notification_success"), events())
    }

    @Test
    fun testPushFailsAfterTenSecondsWithoutIt() {
        server.enqueue(MockResponse())
        viewModel.checkPermissions()
        // Nine seconds in, the push check is still waiting.
        clock.advanceTimeBy(9, TimeUnit.SECONDS)
        assertEquals(CHECKING, viewModel.viewState.value!!.testPush)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // The push arrives after the ten-second timeout and leaves the FAILED result unchanged.
        pushArrives()
        assertState(true, PASSED, PASSED, FAILED, false)
        assertEquals("test_notification_failure", events().last())
    }

    @Test
    fun missingTokenEndsTheRunAndTheFixRegistersItAndTestsAgain() {
        // A null token fails the token check, ends the run and never starts the push test, so no
        // request is made.
        app.pushTokenProvider.token = null
        viewModel.checkPermissions()
        assertState(true, PASSED, FAILED, NOT_STARTED, false)
        assertEquals(0, server.requestCount)

        app.pushTokenProvider.token = "tok"
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        // Two responses are queued because fixToken("7") sends the token PUT and then starts
        // another test push.
        viewModel.fixToken("7")
        val put = server.takeRequest()
        assertEquals("PUT /api/mobile/couriers/7/device_token", "${put.method} ${put.path}")
        assertEquals("""{"device_token":"tok"}""", put.body.readUtf8())
        assertEquals("/api/mobile/couriers/7/test_push", server.takeRequest().path)
        assertState(false, PASSED, PASSED, CHECKING, false)
        assertEquals("notification_test_action" to mapOf("notification_test_action" to "fix_device_token"),
            (app.eventLogger as AnalyticsEventLogger).events.first { it.first == "notification_test_action" })
    }
}
