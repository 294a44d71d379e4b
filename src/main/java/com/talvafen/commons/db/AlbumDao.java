/*
 * Room data access for the album table: insert with replace-on-conflict returning the row id,
 * update, fetch every album, and delete all rows.
 */
package com.talvafen.commons.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface AlbumDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull Album album);

    @Query("SELECT * FROM album")
    @NotNull
    List<Album> getAllAlbums();

    @Query("DELETE FROM album")
    void deleteAll();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(@NotNull Album album);
}
