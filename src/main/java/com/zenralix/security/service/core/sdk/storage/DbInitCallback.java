package com.zenralix.security.service.core.sdk.storage;

import android.database.sqlite.SQLiteDatabase;

/**
 * Called by ConfigDbHelper once the app_record table has been created in a new database.
 */
public interface DbInitCallback {
    void createSchema(SQLiteDatabase db, String dataDir);
}
