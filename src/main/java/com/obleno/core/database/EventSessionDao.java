/*
 * Declares the Room queries for the events and sessions tables. They cover single-entity insert,
 * update and delete, bulk and age-based deletes, and lookups. Events carry a lockedTimestamp, and
 * only rows where it is 0 are returned by the tracking-URL queries. unlockEvents clears every
 * lock, so those rows are returned again.
 */
package com.obleno.core.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.obleno.core.podcast.internal.rad.db.EventModel;
import com.obleno.core.podcast.internal.rad.db.SessionModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventSessionDao {
    @Delete
    void delete(@NotNull EventModel eventModel);

    @Delete
    void delete(@NotNull SessionModel sessionModel);

    @Query("DELETE FROM events WHERE 1")
    void deleteAllEvents();

    @Query("DELETE FROM sessions WHERE 1")
    void deleteAllSessions();

    @Query("DELETE FROM events WHERE id IN (:ids)")
    void deleteEventsFromList(@NotNull List<Integer> ids);

    /**
     * For example, timeout 500 and currentTimestamp 1600 delete events whose triggerTimestamp is
     * below 1100.
     */
    @Query("DELETE FROM events WHERE triggerTimestamp+:timeout < :currentTimestamp")
    void deleteOlderEvents(long timeout, long currentTimestamp);

    @Query("DELETE FROM sessions WHERE lastread+:timeout < :currentTimestamp")
    void deleteOlderSessions(long timeout, long currentTimestamp);

    /**
     * Returns at most batchSize unlocked events for one URL; with no ORDER BY, which rows fill the
     * batch is not fixed.
     */
    @Query("SELECT * FROM events WHERE lockedTimestamp=0 and trackingUrl=:trackingUrl LIMIT :batchSize")
    @Nullable
    List<EventModel> fetchEventsByTrackingUrl(@NotNull String trackingUrl, int batchSize);

    /**
     * Sessions are keyed by podcastUrl; the nullable return allows for a URL with no stored
     * session.
     */
    @Query("SELECT * FROM sessions WHERE podcastUrl=:podcastUrl")
    @Nullable
    SessionModel findSession(@NotNull String podcastUrl);

    @Query("SELECT * FROM events WHERE 1")
    @Nullable
    List<EventModel> getAllEvents();

    @Query("SELECT * FROM sessions WHERE 1")
    @Nullable
    List<SessionModel> getAllSessions();

    /**
     * GROUP BY makes each tracking URL of an unlocked event appear once, however many events share
     * it.
     */
    @Query("SELECT trackingUrl FROM events WHERE lockedTimestamp=0 GROUP BY trackingUrl")
    @Nullable
    List<String> getTrackingUrls();

    /**
     * In Room, conflict strategy 5 is IGNORE, so a conflicting event insert is skipped.
     */
    @Insert(onConflict = 5)
    void insert(@NotNull EventModel eventModel);

    /**
     * Conflict strategy 1 is REPLACE, so saving a session for an existing podcastUrl overwrites
     * that row.
     */
    @Insert(onConflict = 1)
    void insert(@NotNull SessionModel sessionModel);

    @Query("UPDATE events SET lockedTimestamp=0 WHERE lockedTimestamp>0")
    void unlockEvents();

    @Update
    void update(@NotNull EventModel eventModel);

    @Update
    void update(@NotNull SessionModel sessionModel);
}
