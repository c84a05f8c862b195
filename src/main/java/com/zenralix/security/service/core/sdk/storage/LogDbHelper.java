/*
 * Opens the eventlog database and creates its single table on first use. Every hook hands off to
 * the LogSchemaListener: onCreate calls it once the table exists, and onUpgrade leaves all schema
 * changes to it.
 */
package com.zenralix.security.service.core.sdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The eventlog database, with the EventLog columns. Version 2; the listener handles an upgrade
 * from version 1.
 */
public final class LogDbHelper extends SQLiteOpenHelper {
    private LogSchemaListener listener;

    public LogDbHelper(Context context, LogSchemaListener listener) {
        // The name has no directory, so SQLiteOpenHelper keeps the file in the context's default
        // database directory. Opening a file stored at version 1 runs onUpgrade.
        super(context, "eventlog.db", null, 2);
        this.listener = listener;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE eventlog (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkg TEXT, type INTEGER, timestamp INTEGER, title TEXT, content TEXT, action INTEGER, raw BLOB)");
        // The listener runs after the CREATE TABLE, so it can already read or write eventlog.
        listener.onCreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only oldVersion is passed on; with the version fixed at 2, an upgrade from 1 arrives as
        // onUpgrade(db, 1).
        listener.onUpgrade(db, oldVersion);
    }
}
