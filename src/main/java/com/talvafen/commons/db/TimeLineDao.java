/*
 * Declares Room access to the TimeLine table: reading all rows, inserting with replace on conflict
 * and returning the row id, updating by entity, and deleting every row.
 */
package com.talvafen.commons.db;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface TimeLineDao {

    @Query("SELECT * FROM TimeLine")
    @NotNull
    List<TimeLine> getAll();

    @Insert(onConflict = REPLACE)
    long insert(@NotNull TimeLine timeLine);

    @Update(onConflict = REPLACE)
    void update(@NotNull TimeLine timeLine);

    @Query("DELETE FROM TimeLine")
    void deleteAll();
}
