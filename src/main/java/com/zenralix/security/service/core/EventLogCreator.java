/*
 * Rebuilds an EventLog from a Parcel by reading the fields in exactly the order
 * EventLog.writeToParcel writes them, so a change to one side must be mirrored in the other.
 */
package com.zenralix.security.service.core;

import android.os.Parcel;
import android.os.Parcelable;

final class EventLogCreator implements Parcelable.Creator
{

    EventLogCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Uses the package-visible byte constructor because the no-argument one is private.
        EventLog eventLog = new EventLog((byte) 0);
        eventLog.rowId = parcel.readLong();
        eventLog.packageName = parcel.readString();
        eventLog.eventType = parcel.readInt();
        eventLog.timestamp = parcel.readLong();
        eventLog.title = parcel.readString();
        eventLog.content = parcel.readString();
        eventLog.action = parcel.readInt();
        eventLog.raw = parcel.createByteArray();
        return eventLog;
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new EventLog[i];
    }
}
