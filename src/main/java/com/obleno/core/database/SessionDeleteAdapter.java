/*
 * Deletes one sessions row through Room's entity delete, matching the row only by its podcastUrl
 * key.
 */
package com.obleno.core.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.SessionModel;

public final class SessionDeleteAdapter extends EntityDeletionOrUpdateAdapter<SessionModel> {
    public SessionDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, SessionModel model) {
        // A null podcastUrl binds SQL NULL, and NULL never compares equal under =, so such a model
        // deletes no row.
        String podcastUrl = model.podcastUrl;
        if (podcastUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, podcastUrl);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `sessions` WHERE `podcastUrl` = ?";
    }
}
