/*
 * Rebuilds an SDKAction from a parcel as three ints: action, label resource and description
 * resource.
 */
package com.zenralix.security.service.sdkhelper;

import android.os.Parcel;
import android.os.Parcelable;

final class SDKActionCreator implements Parcelable.Creator {
	SDKActionCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel in) {
		SDKAction ret = new SDKAction();
		// The read order must match the order in which the fields were written.
		ret.action = in.readInt();
		ret.labelRes = in.readInt();
		ret.descriptionRes = in.readInt();
		return ret;
	}

	@Override
	public final Object[] newArray(int size) {
		return new SDKAction[size];
	}
}
