/*
 * Declares the Room access to the Config table: store a row with REPLACE, delete every row, and
 * read one row back.
 */
package com.talvafen.commons.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvafen.commons.api.pojo.response.timeline.Config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Access to the single-row Config table.
 */
@Dao
public interface ConfigDao {

    /**
     * REPLACE overwrites the row with the same id; the returned value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull Config config);

    /**
     * Empties the table, so get returns null until insert stores a row again.
     */
    @Query("DELETE FROM Config")
    void deleteAll();

    /**
     * Returns the first stored row, or null while nothing has been saved.
     */
    @Query("SELECT * FROM Config")
    @Nullable
    Config get();
}
