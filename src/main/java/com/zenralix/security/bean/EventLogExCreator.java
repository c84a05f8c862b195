/*
 * Reads an EventLogEx back field by field in exactly the order writeToParcel wrote them: priority,
 * tag, level, timestamp, extra, detail, count. newArray supplies typed arrays.
 */
package com.zenralix.security.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class EventLogExCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		EventLogEx eventlogex = new EventLogEx();
		eventlogex.priority = parcel.readInt();
		eventlogex.tag = parcel.readString();
		eventlogex.level = parcel.readInt();
		eventlogex.timestamp = parcel.readLong();
		eventlogex.extra = parcel.readString();
		eventlogex.detail = parcel.readString();
		eventlogex.count = parcel.readInt();
		return eventlogex;
	}

	public final Object[] newArray(int i) {
		return new EventLogEx[i];
	}
}
