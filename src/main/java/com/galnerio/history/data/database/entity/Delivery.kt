package com.galnerio.history.data.database.entity

import android.location.Location
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.joda.time.LocalDateTime

data class Delivery(
    val id: Long,
    val shRequestId: String?,
    val szTaskId: String?,
    val contact: DeliveryContact,
    val waypoint: DeliveryWaypoint,
    val parcel: DeliveryParcel,
    val timeRange: DeliveryTimeRange?,
    val items: List<DeliveryItem>,
    val tour: String?,
    @field:JsonAdapter(LocalDateTimeAdapter::class) val endDate: LocalDateTime?
) {
    // Derived values below have no backing field, so they are not stored.

    /** Only one of the two backends' ids is set. */
    val reference: String? get() = shRequestId ?: szTaskId

    val status: Status get() = if (endDate != null) Status.COMPLETED else Status.NOT_COMPLETED

    /** Straight-line metres from the pick-up to the drop-off, 0 when either is unknown. */
    val distance: Double
        get() {
            val from = waypoint.location?.location ?: return 0.0
            val to = contact.address?.location ?: return 0.0
            val result = FloatArray(1)
            Location.distanceBetween(from.lat, from.lng, to.lat, to.lng, result)
            return result[0].toDouble()
        }

    /** The route: pick-up, then drop-off. */
    val waypoints: List<Address.DeliveryLocation>
        get() = listOfNotNull(waypoint.location?.location, contact.address?.location)

    enum class Status { COMPLETED, NOT_COMPLETED }

    data class DeliveryContact(val name: String, val phone: String?, val address: Address?)

    data class DeliveryWaypoint(val name: String?, val address: String?, val location: Address?)

    data class DeliveryParcel(val weight: Double, val quantity: Int, val insideCount: Int)

    /** Epoch seconds. */
    data class DeliveryTimeRange(val start: Long, val end: Long) {
        val duration: Long get() = end - start
    }

    data class DeliveryItem(val name: String?)

    data class Address(val id: Long, val formatted: String?, val location: DeliveryLocation?, val areaNumber: String?) {
        data class DeliveryLocation(val lat: Double, val lng: Double)
    }
}

/** Joda dates as ISO text in the stored JSON. */
internal class LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {

    override fun write(out: JsonWriter, value: LocalDateTime) {
        out.value(value.toString())
    }

    override fun read(input: JsonReader): LocalDateTime = LocalDateTime.parse(input.nextString())
}
