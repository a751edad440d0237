/*
 * Inserts history rows; a row with an existing primary key replaces the old one.
 */
package com.galnerio.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.galnerio.history.data.database.entity.History;

@Dao
public interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(History history);
}
