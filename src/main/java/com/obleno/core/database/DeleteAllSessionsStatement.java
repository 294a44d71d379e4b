/*
 * Provides a reusable Room statement that empties the sessions table; WHERE 1 is always true, so
 * every row is deleted.
 */
package com.obleno.core.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSessionsStatement extends SharedSQLiteStatement {
    public DeleteAllSessionsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM sessions WHERE 1";
    }
}
