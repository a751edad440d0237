/*
 * Prepares the application's own component for tests. Rx io, computation and main work is swapped
 * to run on the calling thread, every HTTP request is rerouted to a mock server, and a signed-in
 * session is stored. resetSchedulers undoes the global scheduler hooks and belongs in each
 * caller's teardown.
 */
package com.talsatia.courier.app.application

import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.entity.Session
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer

/** The app's graph with courier 7 signed in, its backend on [server], io and ui run in place. */
fun signedInGraph(server: MockWebServer, computation: Scheduler = Schedulers.trampoline()): AppComponent {
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    RxJavaPlugins.setComputationSchedulerHandler { computation }
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    return CourierApplication.get(ApplicationProvider.getApplicationContext()).app().apply {
        // Only host and port are swapped while path and query stay, so the server can check
        // request paths.
        httpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        sessionRepository.addSession(Session("DE", "t", 7L, null, null, "https://de", null))
    }
}

/**
 * The plugin handlers are global, so without this reset they would leak into later tests.
 */
fun resetSchedulers() {
    RxJavaPlugins.reset()
    RxAndroidPlugins.reset()
}
