/*
 * Reads and writes the single session row.
 */
package com.galnerio.database.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galnerio.database.entity.Session;

@Dao
public interface SessionDao {

    @Nullable
    @Query("SELECT * FROM session LIMIT 1")
    Session getSession();

    /**
     * Session's id defaults to 0, so inserting a session with the default id replaces the previous
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSession(Session session);
}
