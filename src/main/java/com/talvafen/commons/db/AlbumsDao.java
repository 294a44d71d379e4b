/*
 * Declares the Room queries for the album table: read every row, insert or overwrite one album,
 * and delete all rows.
 */
package com.talvafen.commons.db;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Albums of the favourite tracks, kept in the album table of FavoritesDb.
 */
@Dao
public interface AlbumsDao {

    @Query("SELECT * FROM album")
    @NotNull
    List<Album> getAllAlbums();

    /**
     * REPLACE overwrites any album with the same id; the returned value is the row id.
     */
    @Insert(onConflict = REPLACE)
    long insert(@NotNull Album album);

    /**
     * Removes every album in one statement, so getAllAlbums then returns an empty list.
     */
    @Query("DELETE FROM album")
    void deleteAllRecords();
}
