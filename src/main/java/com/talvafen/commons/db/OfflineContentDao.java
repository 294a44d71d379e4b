/*
 * Declares the queries on the offline_content table. Saving replaces a row with the same key, and
 * deleting works by id or removes all rows. Reads return one row by id (null if absent), the row
 * count either observed or read directly, or all rows observed in ascending createdAt order.
 */
package com.talvafen.commons.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface OfflineContentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveOfflineContent(@NotNull OfflineContent weatherInfo);

    @Query("DELETE FROM offline_content WHERE id = :id")
    void deleteOfflineContent(int id);


    @Query("DELETE FROM offline_content")
    void deleteAll();


    @Query("SELECT * FROM offline_content WHERE id = :id")
    @Nullable
    OfflineContent checkOfflineContentAvailable(int id);

    @Query("SELECT COUNT(id) FROM offline_content")
    @NotNull
    LiveData<Integer> getRowCount();

    @Query("SELECT COUNT(id) FROM offline_content")
    int getRowCountInt();


    @Query("SELECT * FROM offline_content ORDER BY createdAt")
    @NotNull
    LiveData<List<OfflineContent>> getAllOfflineData();
}
