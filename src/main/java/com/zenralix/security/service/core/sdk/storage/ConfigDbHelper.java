package com.zenralix.security.service.core.sdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * The app_record database, kept in dataDir. A new database is handed to the callback after the
 * table is created, so legacy data can be moved in.
 */
public final class ConfigDbHelper extends SQLiteOpenHelper {
    private String dataDir;
    private DbInitCallback callback;

    public ConfigDbHelper(Context context, String dataDir, DbInitCallback callback) {
        super(context, new File(dataDir, "config.db").getAbsolutePath(), null, 1);
        this.dataDir = dataDir;
        this.callback = callback;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE app_record (pkg TEXT PRIMARY KEY, installtime INTEGER, modifytime INTEGER, version INTEGER)");
        callback.createSchema(db, dataDir);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
