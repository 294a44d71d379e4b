/*
 * Provides a reusable Room statement deleting sessions whose lastread plus a timeout falls before
 * the current timestamp, bound in that order.
 */
package com.obleno.core.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldSessionsStatement extends SharedSQLiteStatement {
    public DeleteOldSessionsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM sessions WHERE lastread+? < ?";
    }
}
