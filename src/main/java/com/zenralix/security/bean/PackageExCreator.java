package com.zenralix.security.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PackageExCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		PackageEx packageex = new PackageEx();
		// Follows the order of PackageEx.writeToParcel.
		packageex.packageName = parcel.readString();
		packageex.installTime = parcel.readLong();
		packageex.updateTime = parcel.readLong();
		packageex.dataSize = parcel.readLong();
		packageex.cacheSize = parcel.readLong();
		boolean flag;
		// Only 1 means system; any other int reads as false.
		if (parcel.readInt() == 1)
			flag = true;
		else
			flag = false;
		packageex.system = flag;
		return packageex;
	}

	public final Object[] newArray(int i) {
		return new PackageEx[i];
	}
}
