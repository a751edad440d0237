/*
 * Retrofit declarations for two courier calls that send data and complete without a result body;
 * each takes the full Authorization header value from the caller.
 */
package com.talsatia.courier.legacy.api.service

import com.data.model.issue.IssueResponse
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The courier backend's delivery calls. */
interface ITalsatiaService {

    /**
     * Sends the issue as the request body under the courier's id in the path.
     */
    @POST("/api/mobile/couriers/{courier_id}/issues")
    fun postIssue(
        @Header("Authorization") authenticationToken: String,
        @Path("courier_id") courierId: Long,
        @Body issue: IssueResponse
    ): Completable

    /**
     * Form-encoded, so confirmation_number and trigger go out as form fields rather than a body
     * object.
     */
    @FormUrlEncoded
    @POST("/api/mobile/deliveries/{delivery_id}/ack")
    fun ackNewOrder(
        @Header("Authorization") authenticationToken: String,
        @Path("delivery_id") deliveryId: Long,
        @Field("confirmation_number") confirmationNumber: String,
        @Field("trigger") trigger: String
    ): Completable
}
