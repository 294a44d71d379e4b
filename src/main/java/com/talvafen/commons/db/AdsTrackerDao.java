/*
 * Room data access for the ads_tracker table, scoped by placement: it finds the newest shown row,
 * counts rows newer than a timestamp, inserts with replace-on-conflict, and deletes either every
 * row or only preroll rows.
 */
package com.talvafen.commons.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface AdsTrackerDao {

    @Query("SELECT * FROM ads_tracker where is_shown = 1 AND placement_id = :placementId ORDER BY created_at DESC")
    @Nullable
    AdsTracker getLatestShownAd(@NotNull String placementId);

    /**
     * The comparison is strict, so a row whose created_at equals the timestamp is not counted.
     */
    @Query("SELECT COUNT(*) FROM ads_tracker where created_at > :timestamp AND placement_id = :placementId")
    int countAfterLastShownAd(long timestamp,@NotNull String placementId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull AdsTracker adsTracker);

    @Query("DELETE FROM ads_tracker")
    void deleteAll();

    @Query("DELETE FROM ads_tracker where adsType == 'preroll'")
    void deletePreRollAdsTracker();
}
