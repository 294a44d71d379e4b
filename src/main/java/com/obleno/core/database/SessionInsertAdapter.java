/*
 * Inserts a SessionModel into the sessions table through Room; placeholders 1 to 4 follow the
 * column list in createQuery.
 */
package com.obleno.core.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.SessionModel;

public final class SessionInsertAdapter extends EntityInsertionAdapter<SessionModel> {
    public SessionInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, SessionModel value) {
        SessionModel model = value;
        String podcastUrl = model.podcastUrl;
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
        // Both times are bound as longs with no null check; lastRead goes to the lastread column
        // that age-based session deletion compares.
        statement.bindLong(3, model.timestamp);
        statement.bindLong(4, model.lastRead);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // INSERT OR REPLACE removes any row that clashes on a constraint, such as a row with the
        // same podcastUrl, before inserting the new one.
        return "INSERT OR REPLACE INTO `sessions` (`podcastUrl`,`sessionId`,`timestamp`,`lastread`) VALUES (?,?,?,?)";
    }
}
