/*
 * Represents one logged security event and converts it between database rows, Parcels and SQL
 * selection text. fromCursor reads rows from a Cursor, and toContentValues and buildValues produce
 * ContentValues for writing rows. writeToParcel passes an event across processes, and
 * buildWhereClause filters the table by package, type, time and action. The column names pkg,
 * type, timestamp, title, content, action and raw are repeated literally in each converter, so
 * renaming a column means changing every converter. rowId stays -1 until the object is read back
 * from a row or a parcel.
 */
package com.zenralix.security.service.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventLog implements Parcelable
{
    public static final Creator CREATOR = new EventLogCreator();

    public static final String idSelection;

    public static final String packageSelection;

    String packageName;
    int eventType;
    long timestamp;
    String title;
    String content;
    int action;
    /**
     * Opaque payload for the raw column; buildValues fills that column with a marshalled Parcel
     * list.
     */
    byte[] raw;

    /**
     * -1 marks an object not yet tied to a table row.
     */
    long rowId = -1;

    /**
     * Each selection has one ? placeholder, for example _id=?, so the value is passed as a bound
     * argument rather than pasted into the text.
     */
    static
    {
        idSelection = String.format("%1$s=?", "_id");
        packageSelection = String.format("%1$s=?", "pkg");
    }

    private EventLog()
    {
    }

    /**
     * Package-visible route to the private constructor, used by EventLogCreator; the byte argument
     * is ignored.
     */
    EventLog(byte b)
    {
        this();
    }

    public EventLog(String packageName, int eventType, long timestamp,
                    String title, String content,
                    int action, byte[] raw)
    {
        this.packageName = packageName;
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.title = title;
        this.content = content;
        this.action = action;
        this.raw = raw;
    }

    /**
     * Builds insert values straight from arguments, without creating an EventLog. The list is
     * marshalled through a Parcel into the raw blob, and null is returned if writing or
     * marshalling throws, for example on an element type Parcel cannot write.
     */
    public static ContentValues buildValues(String packageName, int eventType, long emplacedTime, String title, String content, int action, List list)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("pkg", packageName);
        contentValues.put("type", Integer.valueOf(eventType));
        contentValues.put("timestamp", Long.valueOf(emplacedTime));
        contentValues.put("title", title);
        contentValues.put("content", content);
        contentValues.put("action", Integer.valueOf(action));

        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeList(list);
            contentValues.put("raw", parcel.marshall());
            return contentValues;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on both the return and the exception path, so the pooled Parcel is handed back
            // either way.
            parcel.recycle();
        }
    }

    /**
     * 根据包名、事件类型、时间范围和动作构建查询条件语句。
     */
    public static StringBuffer buildWhereClause(String[] packageNames, int[] eventTypes, Long startTime, Long endTime, Integer actionValue)
    {
        // Each non-null filter adds one parenthesized term, joined by AND, and with every filter
        // null the buffer stays empty. Example: packages {a, b}, types {4}, start 100 and no end
        // give (pkg in ('a', 'b')) AND (type = 4) AND (timestamp >= 100).
        StringBuffer clause = new StringBuffer();
        // 未加引号的包名转义并加上单引号
        for (int x = 0; packageNames != null && x < packageNames.length; x++)
        {
            if (!isQuotedLiteral(packageNames[x]))
            {
                // Rewrites the caller's array in place, so the caller sees the quoted names
                // afterwards; elements must be non-null.
                packageNames[x] = DatabaseUtils.sqlEscapeString(packageNames[x]);
            }
        }

        boolean isEmpty = true;

        if (packageNames != null) {
            if (packageNames.length == 1) {
                clause.append(String.format("(%1$s = %2$s)", "pkg", packageNames[0]));
            } else {
                // Arrays.toString yields [x, y], and swapping the brackets turns that into the SQL
                // list (x, y); an empty array therefore gives pkg in ().
                clause.append(String.format("(%1$s in %2$s)", "pkg", Arrays.toString(packageNames).replace('[', '(').replace(']', ')')));
            }
            isEmpty = false;
        }

        if (eventTypes != null) {
            if (!isEmpty) {
                clause.append(" AND ");
            }
            if (eventTypes.length == 1) {
                clause.append(String.format("(%1$s = %2$d)", "type", eventTypes[0]));
            } else {
                clause.append(String.format("(%1$s in %2$s)", "type", Arrays.toString(eventTypes).replace('[', '(').replace(']', ')')));
            }
            isEmpty = false;
        }

        // BETWEEN includes both bounds; with only one bound set, the range is open on the other
        // side.
        if (startTime != null && endTime != null) {
            if (!isEmpty) {
                clause.append(" AND ");
            }
            clause.append(String.format("(%1$s BETWEEN %2$d AND %3$d)", "timestamp", startTime, endTime));
            isEmpty = false;
        } else if (startTime != null && endTime == null) {
            if (!isEmpty) {
                clause.append(" AND ");
            }
            clause.append(String.format("(%1$s >= %2$d)", "timestamp", startTime));
            isEmpty = false;
        } else if (startTime == null && endTime != null) {
            if (!isEmpty) {
                clause.append(" AND ");
            }
            clause.append(String.format("(%1$s <= %2$d)", "timestamp", endTime));
            isEmpty = false;
        }

        if (actionValue != null) {
            if (!isEmpty) {
                clause.append(" AND ");
            }
            clause.append(String.format("(%1$s = %2$d)", "action", actionValue));
        }

        return clause;
    }

    /**
     * True only for text wrapped in single quotes whose inner quotes all come in doubled pairs,
     * the form sqlEscapeString produces, so names already escaped are not escaped twice. For
     * example, 'it''s' passes, 'it's' fails, and a lone quote fails because at least two
     * characters are needed.
     */
    private static boolean isQuotedLiteral(String value)
    {
        int last = value.length() - 1;
        if (last < 1 || value.charAt(0) != '\'' || value.charAt(last) != '\'')
        {
            return false;
        }
        for (int i = 1; i < last; i++)
        {
            if (value.charAt(i) == '\'')
            {
                if (i + 1 >= last || value.charAt(i + 1) != '\'')
                {
                    return false;
                }
                // Steps over the second quote of a pair so it is not read as the start of a new
                // pair.
                i++;
            }
        }
        return true;
    }

    /**
     * Reads from the cursor's current position to the end, so rows already passed are left out;
     * the cursor is left open and exhausted.
     */
    public static List fromCursor(Cursor cursor)
    {
        int idIndex = cursor.getColumnIndex("_id");
        int pkgIndex = cursor.getColumnIndex("pkg");
        int typeIndex = cursor.getColumnIndex("type");
        int timestampIndex = cursor.getColumnIndex("timestamp");
        int titleIndex = cursor.getColumnIndex("title");
        int contentIndex = cursor.getColumnIndex("content");
        int actionIndex = cursor.getColumnIndex("action");
        int rawIndex = cursor.getColumnIndex("raw");
        ArrayList logs = new ArrayList();
        while (cursor.moveToNext())
        {
            EventLog eventLog = new EventLog();
            eventLog.rowId = cursor.getInt(idIndex);
            eventLog.packageName = cursor.getString(pkgIndex);
            eventLog.eventType = cursor.getInt(typeIndex);
            eventLog.timestamp = cursor.getLong(timestampIndex);
            eventLog.title = cursor.getString(titleIndex);
            eventLog.content = cursor.getString(contentIndex);
            eventLog.action = cursor.getInt(actionIndex);
            eventLog.raw = cursor.getBlob(rawIndex);
            logs.add(eventLog);
        }
        return logs;
    }

    public final long getRowId()
    {
        return rowId;
    }

    public final String getPackageName()
    {
        return packageName;
    }

    public final int getEventType()
    {
        return eventType;
    }

    public final long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getContent()
    {
        return content;
    }

    public final int getAction()
    {
        return action;
    }

    /**
     * Includes _id only for objects read from a row, so a new object lets the database assign the
     * key.
     */
    public final ContentValues toContentValues()
    {
        ContentValues contentValues = new ContentValues();
        if (rowId >= 0)
        {
            contentValues.put("_id", Long.valueOf(rowId));
        }
        contentValues.put("pkg", packageName);
        contentValues.put("type", Integer.valueOf(eventType));
        contentValues.put("timestamp", Long.valueOf(timestamp));
        contentValues.put("title", title);
        contentValues.put("content", content);
        contentValues.put("action", Integer.valueOf(action));
        contentValues.put("raw", raw);
        return contentValues;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // This field order is the parcel format, and EventLogCreator reads it back in the same
        // order.
        parcel.writeLong(rowId);
        parcel.writeString(packageName);
        parcel.writeInt(eventType);
        parcel.writeLong(timestamp);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeInt(action);
        parcel.writeByteArray(raw);
    }
}
