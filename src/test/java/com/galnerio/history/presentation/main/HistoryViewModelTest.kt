/*
 * Drives the history screen's view model against a mock backend through the real app graph.
 * Selecting a day sends the history request, and the response passes through mapping, the database
 * and the formatters into the three sections of the view state. Because signedInGraph runs io and
 * main work in place, onDateSelected has finished before any assertion, and the server's queued
 * responses are used in call order.
 */
package com.galnerio.history.presentation.main

import com.galnerio.history.R
import com.galnerio.history.domain.FetchHistoryUseCase.Summary
import com.galnerio.history.presentation.main.viewentity.AllDeliveriesSection
import com.galnerio.history.presentation.main.viewentity.HistoryContent
import com.galnerio.history.presentation.main.viewentity.LatestDeliverySection
import com.galnerio.history.presentation.main.viewentity.SummationSection
import com.talsatia.courier.app.application.resetSchedulers
import com.talsatia.courier.app.application.signedInGraph
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {

    private val server = MockWebServer()
    private val app = signedInGraph(server)
    private val viewModel = app.historyViewModel()

    @After
    fun tearDown() {
        resetSchedulers()
        server.shutdown()
    }

    @Test
    fun showsTheDayFromTheBackendAndOpensTheLatestOrder() {
        // One delivery: pick-up at address 1, contact at address 2, weight 2.5 and a range of 1000
        // to 1600, so a duration of 1600 − 1000 = 600.
        server.enqueue(MockResponse().setBody("""{"addresses":[
            {"id":1,"latitude":52.52,"longitude":13.40,"details":{"street":"Main St","city":"Berlin"}},
            {"id":2,"latitude":52.53,"longitude":13.41,"details":{"street":"Side St","company":"ACME"}}],
            "deliveries":[{"id":10,"szTaskId":"T-10","contact":{"name":"Ann","phone":"+49"},
            "contactAddressId":2,"waypointAddressId":1,"weight":2.5,"timeRange":{"start":1000,"end":1600},
            "items":[{"name":"box"}],"endDate":"2024-05-03T10:00:00"}]}"""))
        viewModel.onDateSelected(LocalDate(2024, 5, 3))

        // The courier id 7 comes from the session that signedInGraph stores.
        assertEquals("/api/mobile/couriers/7/history?date=2024-05-03", server.takeRequest().path)
        val state = viewModel.getViewState().value!!
        assertEquals(false to true, state.isLoading to state.isActual)
        val (summation, latest, all) = (state.content as HistoryContent.Loaded).content
        // There is no distance entry here and, below, no phone, because both flags are off by
        // default.
        assertEquals(SummationSection(listOf(Summary.Count(1), Summary.Weight(2.5), Summary.Duration(600))), summation)
        val delivery = (latest as LatestDeliverySection).delivery
        assertEquals("T-10" to 600L, delivery.reference to delivery.duration)
        // The pick-up place shows only its one-line description, while the contact address adds
        // the company on a labelled second line.
        assertEquals("Main St, Berlin", delivery.detail.waypoint.location!!.formatted)
        assertEquals("Side St\nCompany: ACME", delivery.detail.contact.address!!.formatted)
        assertNull(delivery.detail.contact.phone)
        assertEquals(listOf(10L), (all as AllDeliveriesSection).items.map { it.id })
        // The selected day is stored as ISO text in the history table.
        app.database.query("SELECT date FROM history", null).use {
            it.moveToFirst()
            assertEquals("2024-05-03", it.getString(0))
        }

        // A click on the latest section emits one open-details event.
        latest.onClick()
        assertEquals(Unit, viewModel.getOpenOrderDetails().value)
        assertEquals(R.id.showOrderDetails, HistoryFragmentDirections.showOrderDetails().actionId)
    }

    @Test
    fun failureEmptiesTheDayAndShowsTheMessage() {
        server.enqueue(MockResponse().setBody("""{"addresses":[],"deliveries":[{"id":1}]}"""))
        viewModel.onDateSelected(LocalDate(2024, 5, 3))
        // The second day fails after the first one loaded, and the content then shows the empty
        // state instead of the earlier day's delivery.
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.onDateSelected(LocalDate(2024, 5, 4))

        val empty = HistoryContent.Empty(true, false, SummationSection(emptyList()))
        assertEquals(empty, viewModel.getViewState().value!!.content)
        // The message is the HTTP error's own text.
        assertEquals("HTTP 500 Server Error", viewModel.getShowErrorMessage().value)
    }
}
