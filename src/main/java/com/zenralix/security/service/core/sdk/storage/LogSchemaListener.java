package com.zenralix.security.service.core.sdk.storage;

import android.database.sqlite.SQLiteDatabase;

/**
 * Called by LogDbHelper after it creates or upgrades the eventlog table.
 */
public interface LogSchemaListener {
    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion);
}
