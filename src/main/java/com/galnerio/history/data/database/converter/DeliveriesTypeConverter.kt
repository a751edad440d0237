/*
 * Stores a delivery list in one Room column as Gson JSON and rebuilds it when read.
 */
package com.galnerio.history.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnerio.history.data.database.entity.Delivery

class DeliveriesTypeConverter {

    @TypeConverter
    fun fromDeliveries(deliveries: List<Delivery>?): String = Gson().toJson(deliveries)

    @TypeConverter
    fun toDeliveries(json: String): List<Delivery>? =
        Gson().fromJson(json, object : TypeToken<List<Delivery>>() {}.type)

}
