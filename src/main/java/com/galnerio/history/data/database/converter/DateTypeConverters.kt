/*
 * Room converters that store a LocalDate as date-only text and parse it back.
 */
package com.galnerio.history.data.database.converter

import androidx.room.TypeConverter
import com.data.utils.toLocalDateTime
import org.joda.time.LocalDate

object DateTypeConverters {

    @JvmStatic
    @TypeConverter
    fun toDateTime(value: String): LocalDate {
        return value.toLocalDateTime().toLocalDate()
    }

    @JvmStatic
    @TypeConverter
    fun fromDateTime(date: LocalDate): String {
        // Only year, month and day are written, each padded to a fixed width.
        return date.toString("yyyy-MM-dd")
    }
}
