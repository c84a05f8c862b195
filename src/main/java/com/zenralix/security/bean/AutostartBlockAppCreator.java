/*
 * Rebuilds an AutostartBlockApp from a parcel: the package name, then a count followed by that
 * many pairs of component name and integer state, put into componentStates.
 */
package com.zenralix.security.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AutostartBlockAppCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		AutostartBlockApp autostartblockapp = new AutostartBlockApp();
		autostartblockapp.packageName = parcel.readString();
		int i = parcel.readInt();
		// A count of zero or less adds no entries.
		for (int j = 0; j < i; j++) {
			String s = parcel.readString();
			int k = parcel.readInt();
			autostartblockapp.componentStates.put(s, Integer.valueOf(k));
		}
		return autostartblockapp;
	}

	public final Object[] newArray(int i) {
		return new AutostartBlockApp[i];
	}
}
