/*
 * Provides a reusable Room statement deleting events older than a timeout; bind the timeout first,
 * the current timestamp second.
 */
package com.obleno.core.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldEventsStatement extends SharedSQLiteStatement {
    public DeleteOldEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // For example, triggerTimestamp 1000 with timeout 500 and now 1600 gives 1500 < 1600, so
        // the row is deleted.
        return "DELETE FROM events WHERE triggerTimestamp+? < ?";
    }
}
