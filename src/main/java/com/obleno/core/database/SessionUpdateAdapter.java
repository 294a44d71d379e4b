/*
 * Updates a sessions row through Room, rewriting all four columns from a SessionModel and locating
 * the row by podcastUrl.
 */
package com.obleno.core.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.SessionModel;

public final class SessionUpdateAdapter extends EntityDeletionOrUpdateAdapter<SessionModel> {
    public SessionUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, SessionModel value) {
        SessionModel model = value;
        String podcastUrl = model.podcastUrl;
        // A null String field is bound with bindNull, so the column receives SQL NULL.
        if (podcastUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, podcastUrl);
        }
        String sessionId = model.sessionId;
        if (sessionId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sessionId);
        }
        statement.bindLong(3, model.timestamp);
        statement.bindLong(4, model.lastRead);
        // podcastUrl is bound a second time for the WHERE clause; because SET writes the same
        // value, the key never changes, and a null key matches no row.
        String keyPodcastUrl = model.podcastUrl;
        if (keyPodcastUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, keyPodcastUrl);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation end the statement with an error and undo
        // its changes.
        return "UPDATE OR ABORT `sessions` SET `podcastUrl` = ?,`sessionId` = ?,`timestamp` = ?,`lastread` = ? WHERE `podcastUrl` = ?";
    }
}
