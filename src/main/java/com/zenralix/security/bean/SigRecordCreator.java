/*
 * Rebuilds a SigRecord by reading the name and pattern strings, then type, version, level and
 * flags as ints, in that order. newArray supplies typed arrays.
 */
package com.zenralix.security.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SigRecordCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		SigRecord sigrecord = new SigRecord();
		sigrecord.name = parcel.readString();
		sigrecord.pattern = parcel.readString();
		sigrecord.type = parcel.readInt();
		sigrecord.version = parcel.readInt();
		sigrecord.level = parcel.readInt();
		sigrecord.flags = parcel.readInt();
		return sigrecord;
	}

	public final Object[] newArray(int i) {
		return new SigRecord[i];
	}
}
