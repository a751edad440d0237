/*
 * Retrofit call asking the backend to push a test notification to one courier: the id goes in the
 * path, the title and text in the body.
 */
package com.galnerio.diagnostics.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DiagnosticsService {

    @POST("/api/mobile/couriers/{courier_id}/test_push")
    fun sendTestPush(@Path("courier_id") courierId: Long, @Body body: TestPushRequestBody): Completable
}

data class TestPushRequestBody(val title: String, val text: String)
