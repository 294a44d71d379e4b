/*
 * Deletes one events row through Room's entity delete, matching the row by its primary key.
 */
package com.obleno.core.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.EventModel;

public final class EventDeleteAdapter extends EntityDeletionOrUpdateAdapter<EventModel> {
    public EventDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, EventModel model) {
        // Only the id is bound, so every other field of the model is ignored and two models with
        // the same id delete the same row.
        statement.bindLong(1, model.id);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
    }
}
