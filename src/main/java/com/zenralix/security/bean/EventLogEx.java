/*
 * Parcelable record of one event log entry: tag, level, priority, timestamp, extra, detail and
 * count, filled through setters. writeToParcel writes the fields in a fixed order that
 * EventLogExCreator reads back in the same order, so the two must change together.
 */
package com.zenralix.security.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EventLogEx implements Parcelable {

	int count;
	String detail;
	String extra;
	int level;
	int priority;
	String tag;
	long timestamp;
	public static final android.os.Parcelable.Creator CREATOR = new EventLogExCreator();

	public EventLogEx() {
		// Priority is -1 until setPriority is called; the other fields keep Java defaults.
		priority = -1;
	}

	public final String getTag() {
		return tag;
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setTag(String s) {
		tag = s;
	}

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int l) {
		level = l;
	}

	public final void setExtra(String s) {
		extra = s;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final void setCount(int l) {
		count = l;
	}

	public final void setDetail(String s) {
		detail = s;
	}

	public final String getExtra() {
		return extra;
	}

	public int describeContents() {
		return 0;
	}

	public final String getDetail() {
		return detail;
	}

	public final int getCount() {
		return count;
	}

	/**
	 * Each field added here needs a matching read at the same position in EventLogExCreator.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(priority);
		dest.writeString(tag);
		dest.writeInt(level);
		dest.writeLong(timestamp);
		dest.writeString(extra);
		dest.writeString(detail);
		dest.writeInt(count);
	}
}
