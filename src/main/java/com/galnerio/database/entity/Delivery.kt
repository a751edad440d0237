package com.galnerio.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.galnerio.database.converter.DeliveryTypeConverters
import org.joda.time.DateTime

/**
 * A delivery offered to or taken by the courier. totalValue is in hundredths of the currency;
 * expireTime is when the offer lapses; inProgress marks the delivery under way.
 */
@Entity(tableName = "delivery")
@TypeConverters(DeliveryTypeConverters::class)
data class Delivery(
    @PrimaryKey val id: Long,
    val orderCode: String,
    val vendorName: String,
    val totalValue: Long,
    val customerName: String?,
    val orderItems: List<OrderItem>,
    val customerPhoneNumber: String,
    val expireTime: DateTime?,
    val inProgress: Boolean
)
