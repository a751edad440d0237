package com.galnerio.history.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.galnerio.history.data.database.converter.DateTypeConverters
import com.galnerio.history.data.database.converter.DeliveriesTypeConverter
import org.joda.time.LocalDate

/** The courier's deliveries of one day, as last loaded. */
@Entity(tableName = "history")
@TypeConverters(DateTypeConverters::class, DeliveriesTypeConverter::class)
data class History(
    @PrimaryKey val date: LocalDate,
    val deliveries: List<Delivery>?
)
