/*
 * Writes a signature record into a Parcel as two strings, then four ints, in a fixed order that
 * the creator must read back.
 */
package com.zenralix.security.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signature record sent through a Parcel and rebuilt by SigRecordCreator.
 */
public class SigRecord implements Parcelable {

	public String name;
	public String pattern;
	public int type;
	public int version;
	public int level;
	public int flags;
	public static final android.os.Parcelable.Creator CREATOR = new SigRecordCreator();

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(pattern);
		dest.writeInt(type);
		dest.writeInt(version);
		dest.writeInt(level);
		// Writes this.flags, the field, because the parameter named flags shadows it.
		dest.writeInt(this.flags);
	}
}
