/*
 * Provides a reusable Room statement that unlocks every locked event by resetting any positive
 * lockedTimestamp to 0.
 */
package com.obleno.core.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearLockedEventsStatement extends SharedSQLiteStatement {
    public ClearLockedEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Rows already at 0 are left untouched by the WHERE clause.
        return "UPDATE events SET lockedTimestamp=0 WHERE lockedTimestamp>0";
    }
}
