/*
 * Checks the history rules on plain data: summing a day's deliveries, building one row per
 * delivery, picking the latest delivery, mapping a backend response into stored deliveries, and
 * Room converters reading a day and its deliveries back unchanged. One fully filled fixture and
 * one bare fixture feed every mapper check, and each remote config flag is switched on the shared
 * backend before a mapper is built, so an assertion shows that flag's effect.
 */
package com.galnerio.history.mapper

import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.entity.Address
import com.galnerio.database.util.AddressFormatterAdapter
import com.galnerio.history.data.database.converter.DateTypeConverters
import com.galnerio.history.data.database.converter.DeliveriesTypeConverter
import com.galnerio.history.data.database.entity.Delivery
import com.galnerio.history.data.network.mapper.HistoryResponseMapper
import com.galnerio.history.data.network.model.AddressResponse
import com.galnerio.history.data.network.model.DeliveryResponse
import com.galnerio.history.data.network.model.HistoryResponse
import com.galnerio.history.domain.FetchHistoryUseCase.History.Delivery.Summary as Detail
import com.galnerio.history.domain.FetchHistoryUseCase.Summary
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.galnerio.remote_config.backend.RemoteConfigBackend
import com.talsatia.courier.base.presentation.provider.ResourceProvider
import com.talsatia.courier.base.util.address.BaseAddressFormatter
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryRulesTest {

    /**
     * Flags set on this backend are read through config, and JUnit builds a new instance for each
     * test, so every test starts with both flags at their defaults.
     */
    private val backend = RemoteConfigBackend()
    private val config = FirebaseRemoteConfig(backend)
    private fun place(id: Long, lat: Double) = Delivery.Address(id, "a$id", Delivery.Address.DeliveryLocation(lat, 13.0), null)
    /**
     * With located false, both the contact address and the pick-up waypoint are null; a non-null
     * seconds gives a time range of 100 to 100 + seconds, so the delivery's duration equals
     * seconds.
     */
    private fun delivery(id: Long, weight: Double = 0.0, seconds: Long? = null, located: Boolean = false, tour: String? = null, end: LocalDateTime? = null) =
        Delivery(id, null, "T$id", Delivery.DeliveryContact("Ann", "+49", place(2, 52.01).takeIf { located }),
            Delivery.DeliveryWaypoint("W", "raw", place(1, 52.0).takeIf { located }), Delivery.DeliveryParcel(weight, 1, 0),
            seconds?.let { Delivery.DeliveryTimeRange(100, 100 + it) }, emptyList(), tour, end)

    private val full = delivery(1, 2.0, 300, true, "tour-1", LocalDateTime(2024, 5, 3, 10, 0))
    private val bare = delivery(2)

    @Test
    fun totalsAndRowsAddDistanceByFlagAndSkipZeroWeightAndDuration() {
        assertEquals(listOf(Summary.Count(0)), HistorySummationMapper(config).map(emptyList()))
        backend.setValue(FirebaseRemoteConfig.HISTORY_DISTANCE_ENABLED, true)
        // The pick-up is at latitude 52.0 and the contact at 52.01 on the same longitude, which is
        // 0.01 degree, about 111.3 km × 0.01 ≈ 1113 m.
        val metres = full.distance
        assertEquals(1113.0, metres, 5.0)
        // Summary order is distance, count, weight, duration; bare adds to the count only, since
        // its zero weight and missing range are skipped.
        assertEquals(listOf(Summary.Distance(metres), Summary.Count(2), Summary.Weight(2.0), Summary.Duration(300)),
            HistorySummationMapper(config).map(listOf(full, bare)))

        val rows = HistoryAllDeliveriesMapper(config).map(listOf(full, bare))
        // Rows use another order: distance, then duration, then weight. The bare row keeps a zero
        // distance but drops weight and duration.
        assertEquals(listOf(Detail.Distance(metres), Detail.Duration(300), Detail.Weight(2.0)), rows[0].detail)
        assertEquals(listOf<Detail>(Detail.Distance(0.0)), rows[1].detail)
    }

    @Test
    fun latestIsTheFirstWithAPickUpPlaceAndShowsThePhoneByFlag() {
        assertNull(HistoryLastDeliveryMapper(config).map(listOf(bare)))
        // bare comes first but has no pick-up place, so full is chosen.
        val latest = HistoryLastDeliveryMapper(config).map(listOf(bare, full))!!
        assertEquals(1L to 300L, latest.id to latest.duration)
        // Waypoints list the pick-up first, then the contact place.
        assertEquals(listOf(52.0, 52.01), latest.detail.waypoints.map { it.lat })
        assertNull(latest.detail.contact.phone)
        backend.setValue(FirebaseRemoteConfig.HISTORY_CONTACT_PHONE_ENABLED, true)
        assertEquals("+49", HistoryLastDeliveryMapper(config).map(listOf(full))!!.detail.contact.phone)
    }

    @Test
    fun responseMappingFillsGapsAndKeepsUnknownAddressIds() {
        val mapper = HistoryResponseMapper(AddressFormatterAdapter(BaseAddressFormatter(ResourceProvider(ApplicationProvider.getApplicationContext()))))
        val day = LocalDate(2024, 5, 3)
        val one = DeliveryResponse(id = 5, contactAddressId = 9, waypointAddressId = 1)
        val mapped = mapper.map(day, HistoryResponse(listOf(AddressResponse(id = 1, details = Address(street = "Main"))), listOf(one))).deliveries!![0]
        // Address id 9 is not among the response's addresses, yet the contact keeps that id with
        // every other field null.
        assertEquals(Delivery.Address(9, null, null, null), mapped.contact.address)
        // Id 1 is known, so its details become the description; the response gives no coordinates
        // here, and the location reads 0.0, 0.0.
        assertEquals(Delivery.Address(1, "Main", Delivery.Address.DeliveryLocation(0.0, 0.0), null), mapped.waypoint.location)
        // Missing parcel fields become zeros, and a missing contact name becomes an empty string.
        assertEquals(Delivery.DeliveryParcel(0.0, 0, 0) to "", mapped.parcel to mapped.contact.name)
        // Unlike the contact, a waypoint whose address id is unknown gets no location at all.
        assertNull(mapper.map(day, HistoryResponse(emptyList(), listOf(one))).deliveries!![0].waypoint.location)
        // A response without deliveries maps to null, not to an empty list.
        assertNull(mapper.map(day, HistoryResponse()).deliveries)
    }

    @Test
    fun storedDayReadsBackTheSame() {
        assertEquals(LocalDate(2024, 5, 3), DateTypeConverters.toDateTime(DateTypeConverters.fromDateTime(LocalDate(2024, 5, 3))))
        val converter = DeliveriesTypeConverter()
        // The round trip keeps every field, tour and end time included, for both the full and the
        // bare delivery.
        assertEquals(listOf(full, bare), converter.toDeliveries(converter.fromDeliveries(listOf(full, bare))))
        assertNull(converter.toDeliveries(converter.fromDeliveries(null)))
    }
}
