/*
 * Reads and writes rows of the delivery table; the class-level converters let Room return a
 * DateTime from the stored millisecond column.
 */
package com.galnerio.database.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.galnerio.database.converter.DeliveryTypeConverters;
import com.galnerio.database.entity.Delivery;

import org.joda.time.DateTime;

@Dao
@TypeConverters(DeliveryTypeConverters.class)
public interface DeliveryDao {

    /** The soonest time at which an offer lapses; null when no delivery has one. */
    @Nullable
    @Query("SELECT MIN(expireTime) FROM delivery")
    DateTime getFastestExpireTime();

    /**
     * inProgress is stored as 0 or 1; with no ORDER BY, which of several in-progress rows comes
     * back is unspecified.
     */
    @Nullable
    @Query("SELECT * FROM delivery WHERE inProgress LIMIT 1")
    Delivery getCurrentDelivery();

    @Nullable
    @Query("SELECT * FROM delivery WHERE id = :deliveryId")
    Delivery getDelivery(long deliveryId);

    /**
     * REPLACE overwrites any row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDelivery(Delivery delivery);
}
