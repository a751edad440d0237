/*
 * Covers the chat setup pieces: mapping the dispatcher chat config and the courier into one chat
 * configuration, sending a restore id to the courier backend, and the push token and view model
 * factories. The backend test reroutes the component's HTTP client to a local mock server before
 * it builds the service.
 */
package com.talsatia.courier.freshchat

import androidx.test.core.app.ApplicationProvider
import com.freshchat.consumer.sdk.Freshchat
import com.galnerio.dispatcherchat.FreshChatConfiguration
import com.galnerio.navigation.sessionconfig.entity.DispatcherChatConfig
import com.talsatia.courier.app.application.CourierApplication
import com.talsatia.courier.freshchat.data.FreshChatUseCase
import com.talsatia.courier.freshchat.data.api.FreshChatRestoreIdRequest
import com.talsatia.courier.freshchat.injection.FreshChatModule
import com.talsatia.courier.freshchat.mapper.FreshChatConfigurationMapper
import com.talsatia.courier.freshchat.presentation.FreshChatViewModelFactory
import com.talsatia.courier.legacy.model.user.TalsatiaUser
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FreshChatTest {

    private val component = CourierApplication.get(ApplicationProvider.getApplicationContext()).app()

    @Test
    fun mapsTheChatConfigurationWithTheCourierAndNoEndpoint() {
        // The third element is null, and the mapped configuration ends with two nulls.
        val from = Triple(DispatcherChatConfig("a", "k", "d", "c"), TalsatiaUser(7L, "full", "Rome", "Ann", "ann"), null)

        // The config fields come first, then the courier's fields, in the order given.
        assertEquals(FreshChatConfiguration("a", "k", "d", "c", 7L, "full", "Rome", "Ann", "ann", null, null), FreshChatConfigurationMapper().map(from))
    }

    @Test
    fun sendsTheRestoreIdToTheCourierBackend() {
        val server = MockWebServer().apply { enqueue(MockResponse()); start() }
        component.httpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()

        // The service is built from the component's Retrofit builder after httpClient is replaced,
        // so its call reaches the mock server.
        FreshChatModule().provideFreshChatService(component.retrofitBuilder())
            .updateRestoreID(7L, FreshChatRestoreIdRequest("r-1")).blockingAwait()

        val request = server.takeRequest()
        assertEquals("POST /api/mobile/couriers/7/config/fresh_chat", "${request.method} ${request.path}")
        // The id is sent under the snake-case key restore_id.
        assertEquals("{\"restore_id\":\"r-1\"}", request.body.readUtf8())
        server.shutdown()
    }

    @Test
    fun factoriesBuildTheChatManagerAndTheViewModel() {
        // The token is passed to the Freshchat SDK and read back below.
        component.dispatcherChat.registerPushToken("push-1")

        assertEquals("push-1", Freshchat.pushToken)
        // The factory takes lambdas for the remote config and the use case, and provide builds the
        // view model from them.
        assertNotNull(FreshChatViewModelFactory.create({ component.remoteConfig }, { FreshChatUseCase() }).provide())
    }
}
