/*
 * Declares the queries on the favorites table, whose rows map to TrackListItem. insert and update
 * replace rows on conflict. The reads return every row, the rows whose mode is in a given list, or
 * the rows flagged recent, and updateRecent clears that flag.
 */
package com.talvafen.commons.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface FavoritesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull TrackListItem trackListItem);


    @Delete
    void delete(@NotNull TrackListItem weatherInfo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(@NotNull TrackListItem weatherInfo);


    @Query("SELECT * FROM favorites")
    @NotNull
    List<TrackListItem> getAllFavorites();

    @Query("DELETE FROM favorites")
    void deleteAllRecords();


    @Query("SELECT * FROM favorites WHERE mode IN (:modes)")
    @NotNull
    List<TrackListItem> getAllFavorites(@NotNull List<String> modes);

    @Query("SELECT * FROM favorites WHERE recent = 1")
    @NotNull
    List<TrackListItem> getRecentFavorites();

    /**
     * Pairs with getRecentFavorites: once this runs, that query returns an empty list until rows
     * are stored again with recent = 1.
     */
    @Query("UPDATE favorites SET recent = 0 WHERE recent = 1")
    void updateRecent();

}
