/*
 * Rebuilds an SDKPermission from a parcel by reading eight ints in a fixed order, from id through
 * group.
 */
package com.zenralix.security.service.sdkhelper;

import android.os.Parcel;
import android.os.Parcelable;

final class SDKPermissionCreator implements Parcelable.Creator {
	SDKPermissionCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel in) {
		SDKPermission ret = new SDKPermission();
		// This order must match the order in which the fields were written; otherwise every later
		// field shifts.
		ret.id = in.readInt();
		ret.defaultAction = in.readInt();
		ret.flags = in.readInt();
		ret.labelRes = in.readInt();
		ret.descriptionRes = in.readInt();
		ret.handlerType = in.readInt();
		ret.levelType = in.readInt();
		ret.group = in.readInt();
		return ret;
	}

	@Override
	public final Object[] newArray(int size) {
		return new SDKPermission[size];
	}
}
