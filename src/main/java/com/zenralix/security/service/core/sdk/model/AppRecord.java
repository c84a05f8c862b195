/*
 * Maps one package's row between a database Cursor and ContentValues, using the pkg, installtime,
 * modifytime and version columns. fromCursor builds records from query results, and
 * toContentValues turns a record back into values for writing.
 */
package com.zenralix.security.service.core.sdk.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the app_record table.
 */
public final class AppRecord {
    private String packageName;
    private long installTime;
    private long modifyTime;
    private int version;

    /**
     * The version starts at 0 until markCurrentVersion runs or fromCursor sets it.
     */
    public AppRecord(String packageName, long installTime, long modifyTime) {
        this.packageName = packageName;
        this.installTime = installTime;
        this.modifyTime = modifyTime;
    }

    /**
     * Reads every row after the cursor's current position, keyed by package name.
     */
    public static Map fromCursor(Cursor cursor) {
        HashMap records = new HashMap();
        // Column indexes are looked up once, before the loop, and reused for every row.
        int pkgIndex = cursor.getColumnIndex("pkg");
        int installIndex = cursor.getColumnIndex("installtime");
        int modifyIndex = cursor.getColumnIndex("modifytime");
        int versionIndex = cursor.getColumnIndex("version");
        // moveToNext advances before each read, so a fresh cursor at position -1 gives every row,
        // and an empty result gives an empty map.
        while (cursor.moveToNext()) {
            AppRecord record = new AppRecord(cursor.getString(pkgIndex), cursor.getLong(installIndex), cursor.getLong(modifyIndex));
            record.version = cursor.getInt(versionIndex);
            // If two rows share a package name, the later row replaces the earlier one.
            records.put(record.packageName, record);
        }
        return records;
    }

    /**
     * Package name and modify time are fixed at construction; only install time and version change
     * afterwards.
     */
    public final void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    /**
     * 79 is the version markModified also writes.
     */
    public final void markCurrentVersion() {
        version = 79;
    }

    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("pkg", packageName);
        values.put("installtime", Long.valueOf(installTime));
        values.put("modifytime", Long.valueOf(modifyTime));
        // The version is always written, so a record that was never marked stores 0.
        values.put("version", Integer.valueOf(version));
        return values;
    }
}
