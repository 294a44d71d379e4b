/*
 * Declares Room access to DetailResponse rows: fetching one by id, inserting or updating with
 * replace on conflict, clearing the table, and flagging rows for refresh.
 */
package com.talvafen.commons.db;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SongDao {

    @Query("SELECT * FROM DetailResponse WHERE id = :id")
    @Nullable
    DetailResponse getAllSongs(int id);

    @Insert(onConflict = REPLACE)
    void insertSong(@NotNull DetailResponse detailResponse);

    /**
     * Returns how many rows the update changed.
     */
    @Update(onConflict = REPLACE)
    int update(@NotNull DetailResponse detailResponse);

    @Query("DELETE FROM DetailResponse")
    void deleteAll();

    /**
     * Only rows with refreshData 0 change; rows at 1 or any other value stay as they are.
     */
    @Query("UPDATE DetailResponse SET refreshData = 1 WHERE refreshData = 0")
    void refreshAllData();
}
