/*
 * Stores security events as rows of the eventlog table in the database that LogDbHelper opens with
 * the given schema listener. Deletes and queries take a raw SQL WHERE clause with no bound
 * arguments.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.sdk.storage.LogDbHelper;
import com.zenralix.security.service.core.sdk.storage.LogSchemaListener;

public final class EventLogController extends EventControllerStub {
	
	private LogDbHelper dbHelper;
	private SQLiteDatabase database;
	private Context context;
	private LogSchemaListener config;
	
	public EventLogController(Context context, LogSchemaListener config) {
		this.context = context;
		this.config = config;
		dbHelper = new LogDbHelper(this.context, this.config);
		// Opened once here and held for the controller's lifetime; every method uses this handle.
		database = dbHelper.getWritableDatabase();
	}
	
	@Override
	public final int deleteEvents(String filter) {
		// Returns the number of rows deleted; a null filter deletes every row.
		return database.delete("eventlog", filter, null);
	}

	@Override
	public final long logEvent(EventLog eventLog) {
		// Inserts the event, or replaces a row that clashes on a unique key, and returns the row
		// id, or -1 on failure.
		return database.replace("eventlog", null, eventLog.toContentValues());
	}

	@Override
	public final EventLog[] queryEvents(String filter, String sort) {
		Cursor cursor = null;
		try {
			// Null columns selects all columns; a null sort leaves the order unspecified.
			cursor = database.query("eventlog", null, filter, null, null, null, sort);
			return (EventLog[]) EventLog.fromCursor(cursor).toArray(new EventLog[0]);
		} catch (Exception e) {
			// Any failure, including a bad filter, gives an empty array rather than an exception.
			return new EventLog[0];
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

}
