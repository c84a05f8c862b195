/*
 * Rebuilds a PackageEx in the order writeToParcel used; the system flag is true only when the
 * stored int is exactly 1.
 */
package com.zenralix.security.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PackageExCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		PackageEx packageex = new PackageEx();
		packageex.packageName = parcel.readString();
		packageex.installTime = parcel.readLong();
		packageex.updateTime = parcel.readLong();
		packageex.dataSize = parcel.readLong();
		packageex.cacheSize = parcel.readLong();
		packageex.system = parcel.readInt() == 1;
		return packageex;
	}

	public final Object[] newArray(int i) {
		return new PackageEx[i];
	}
}
