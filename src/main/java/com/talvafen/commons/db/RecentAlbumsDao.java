/*
 * Declares Room queries over the album table: listing, inserting, updating and deleting albums,
 * clearing the table, and fetching the most recent album. Insert and update replace on conflict,
 * and insert returns the new row id.
 */
package com.talvafen.commons.db;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface RecentAlbumsDao {

    @Query("SELECT * FROM album")
    @NotNull
    List<Album> getAllAlbums();

    @Insert(onConflict = REPLACE)
    long insert(@NotNull Album user);

    @Update(onConflict = REPLACE)
    void update(@NotNull Album user);

    @Delete
    void delete(@NotNull Album user);

    @Query("DELETE FROM album WHERE id = :id")
    void deleteAlbumWithId(int id);

    @Query("DELETE FROM album")
    void deleteAllRecords();


    /**
     * Descending last_date_added with LIMIT 1 keeps only the newest entry.
     */
    @Query("SELECT * FROM album ORDER BY last_date_added DESC LIMIT 1")
    @NotNull
    Album getLastAlbum();
}
