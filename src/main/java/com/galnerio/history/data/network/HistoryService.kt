/*
 * Fetches one courier's history for one day; the date query is sent as the LocalDate's string
 * form.
 */
package com.galnerio.history.data.network

import com.galnerio.history.data.network.model.HistoryResponse
import io.reactivex.Single
import org.joda.time.LocalDate
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryService {

    @GET("/api/mobile/couriers/{courier_id}/history")
    fun getHistory(@Path("courier_id") courierId: Long, @Query("date") date: LocalDate): Single<HistoryResponse>
}
