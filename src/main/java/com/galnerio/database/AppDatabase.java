/*
 * Room database over the Delivery, Session and History entities; Room generates the implementation
 * and each DAO getter. With exportSchema false no schema file is written, and changing an entity
 * without raising version makes Room fail when it opens an existing database.
 */
package com.galnerio.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galnerio.database.dao.CourierDao;
import com.galnerio.database.dao.DeliveryDao;

import com.galnerio.database.dao.HistoryDao;
import com.galnerio.database.dao.SessionDao;
import com.galnerio.database.dao.StepDao;
import com.galnerio.database.entity.Delivery;
import com.galnerio.database.entity.Session;
import com.galnerio.history.data.database.entity.History;

@Database(
        entities = {
                Delivery.class,
                Session.class,
                History.class
        },
        version = 1,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // File name of the database on the device.
    public static final String NAME = "courier.db";

    public abstract SessionDao sessionDao();

    public abstract StepDao stepDao();

    public abstract CourierDao courierDao();

    public abstract DeliveryDao deliveryDao();

    public abstract HistoryDao historyDao();
}
