package com.galnerio.diagnostics.presentation.mapper

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.entity.Session
import com.galnerio.diagnostics.R
import com.galnerio.diagnostics.presentation.mapper.CheckStatus.CHECKING
import com.galnerio.diagnostics.presentation.mapper.CheckStatus.FAILED
import com.galnerio.diagnostics.presentation.mapper.CheckStatus.NOT_STARTED
import com.galnerio.diagnostics.presentation.mapper.CheckStatus.PASSED
import com.galnerio.logger.logger.AnalyticsEventLogger
import com.talsatia.courier.app.application.CourierApplication
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.OkHttpClient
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
    private val app = CourierApplication.get(ApplicationProvider.getApplicationContext()).app().apply {
        httpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        sessionRepository.addSession(Session("DE", "t", 7L, null, null, "https://de", null))
        pushTokenProvider.token = "tok"
    }
    private val viewModel = app.notificationsDiagnosticsViewModel()

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    private fun assertState(summary: Int, permissions: CheckStatus, token: CheckStatus, push: CheckStatus, fixed: Boolean) =
        assertEquals(NotificationsDiagnosticsFragmentViewState(summary, permissions, token, push, fixed), viewModel.viewState.value)

    private fun pushArrives() {
        LocalBroadcastManager.getInstance(app.application).sendBroadcast(Intent("com.galnerio.diagnostics.TEST_PUSH"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun events() = (app.eventLogger as AnalyticsEventLogger).events.map { it.first }

    @Test
    fun selfTestPassesWhenThePushArrives() {
        server.enqueue(MockResponse())
        viewModel.checkPermissions()
        assertState(R.string.notifications_diagnostics_summary_in_progress, PASSED, PASSED, CHECKING, false)
        val request = server.takeRequest()
        assertEquals("POST /api/mobile/couriers/7/test_push", "${request.method} ${request.path}")
        assertEquals("""{"title":"Test notification","text":"This is a test notification"}""", request.body.readUtf8())

        pushArrives()
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        assertState(R.string.notifications_diagnostics_summary_done, PASSED, PASSED, PASSED, true)
        assertEquals(listOf("screen_view", "notification_test_app_permission_success",
            "notification_test_token_registration_success", "test_notification_success"), events())
    }

    @Test
    fun testPushFailsAfterTenSecondsWithoutIt() {
        server.enqueue(MockResponse())
        viewModel.checkPermissions()
        clock.advanceTimeBy(9, TimeUnit.SECONDS)
        assertEquals(CHECKING, viewModel.viewState.value!!.testPush)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        pushArrives()
        assertState(R.string.notifications_diagnostics_summary_done, PASSED, PASSED, FAILED, false)
        assertEquals("test_notification_failure", events().last())
    }

    @Test
    fun missingTokenEndsTheRunAndTheFixRegistersItAndTestsAgain() {
        app.pushTokenProvider.token = null
        viewModel.checkPermissions()
        assertState(R.string.notifications_diagnostics_summary_done, PASSED, FAILED, NOT_STARTED, false)
        assertEquals(0, server.requestCount)

        app.pushTokenProvider.token = "tok"
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        viewModel.fixToken("7")
        val put = server.takeRequest()
        assertEquals("PUT /api/mobile/couriers/7/device_token", "${put.method} ${put.path}")
        assertEquals("""{"device_token":"tok"}""", put.body.readUtf8())
        assertEquals("/api/mobile/couriers/7/test_push", server.takeRequest().path)
        assertState(R.string.notifications_diagnostics_summary_in_progress, PASSED, PASSED, CHECKING, false)
        assertEquals("notification_test_action" to mapOf("notification_test_action" to "fix_device_token"),
            (app.eventLogger as AnalyticsEventLogger).events.first { it.first == "notification_test_action" })

        pushArrives()
        assertState(R.string.notifications_diagnostics_summary_done, PASSED, PASSED, PASSED, true)
    }

    @Test
    fun refusedTestPushFailsAtOnce() {
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.checkPermissions()
        assertState(R.string.notifications_diagnostics_summary_done, PASSED, PASSED, FAILED, false)
    }
}
