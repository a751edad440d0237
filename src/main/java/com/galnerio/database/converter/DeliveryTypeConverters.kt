/*
 * Room applies these in pairs: each from- method writes a column and its to- partner reads it
 * back, and a null time stays null in both directions.
 */
package com.galnerio.database.converter

import androidx.room.TypeConverter
import com.galnerio.database.entity.OrderItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime

/** Stores times as epoch milliseconds and order items as JSON. */
class DeliveryTypeConverters {

    private val gson = Gson()

    @TypeConverter
    fun fromDateTime(dateTime: DateTime?): Long? = dateTime?.millis

    @TypeConverter
    fun toDateTime(millis: Long?): DateTime? = millis?.let { DateTime(it) }

    @TypeConverter
    fun fromOrderItems(orderItems: List<OrderItem>): String = gson.toJson(orderItems)

    /**
     * The TypeToken subclass keeps the List<OrderItem> element type, which erasure would otherwise
     * lose.
     */
    @TypeConverter
    fun toOrderItems(json: String): List<OrderItem> = gson.fromJson(json, object : TypeToken<List<OrderItem>>() {}.type)
}
