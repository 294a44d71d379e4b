/*
 * Inserts an EventModel into the events table through Room. bind fills the eight placeholders in
 * the same order as the column list in createQuery, so both must change together.
 */
package com.obleno.core.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.EventModel;

public final class EventInsertAdapter extends EntityInsertionAdapter<EventModel> {
    public EventInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, EventModel value) {
        EventModel model = value;
        // An id of 0 becomes NULL through nullif in the query, which lets SQLite assign a fresh
        // row id; any other id is inserted as given.
        statement.bindLong(1, model.id);
        String sessionId = model.sessionId;
        // Each nullable String field goes through bindNull when null, so the column receives SQL
        // NULL rather than a string value.
        if (sessionId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sessionId);
        }
        String trackingUrl = model.trackingUrl;
        if (trackingUrl == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, trackingUrl);
        }
        String eventTime = model.eventTime;
        if (eventTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, eventTime);
        }
        // triggerTimestamp and lockedTimestamp are bound as longs with no null check.
        statement.bindLong(5, model.triggerTimestamp);
        String topLevelParams = model.topLevelParams;
        if (topLevelParams == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, topLevelParams);
        }
        String customParams = model.customParams;
        if (customParams == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, customParams);
        }
        statement.bindLong(8, model.lockedTimestamp);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // INSERT OR IGNORE makes a row that breaks a constraint, such as an existing id, be
        // skipped silently instead of raising an error.
        return "INSERT OR IGNORE INTO `events` (`id`,`sessionId`,`trackingUrl`,`eventTime`,`triggerTimestamp`,`topLevelParams`,`customParams`,`lockedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
