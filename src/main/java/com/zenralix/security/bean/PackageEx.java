/*
 * Parcelable snapshot of an installed package: its name, install and update times, data and cache
 * sizes and a system flag, filled through setters.
 */
package com.zenralix.security.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageEx implements Parcelable {

	protected long cacheSize;
	protected long dataSize;
	protected long installTime;
	protected String packageName;
	protected boolean system;
	protected long updateTime;
	public static final android.os.Parcelable.Creator CREATOR = new PackageExCreator();

	public final void setInstallTime(long l) {
		installTime = l;
	}

	public final void setPackageName(String s) {
		packageName = s;
	}

	public final void setSystem(boolean flag) {
		system = flag;
	}

	public final void setUpdateTime(long l) {
		updateTime = l;
	}

	public final void setDataSize(long l) {
		dataSize = l;
	}

	public final void setCacheSize(long l) {
		cacheSize = l;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
		dest.writeLong(installTime);
		dest.writeLong(updateTime);
		dest.writeLong(dataSize);
		dest.writeLong(cacheSize);
		// The boolean is written as int 1 or 0, and PackageExCreator reads it back as equal to 1.
		// The order of writes must match the creator's reads.
		dest.writeInt(system ? 1 : 0);
	}
}
