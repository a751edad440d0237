/*
 * Room DAO with no queries, exposed by AppDatabase through stepDao().
 */
package com.galnerio.database.dao;

import androidx.room.Dao;

@Dao
public interface StepDao {
}
