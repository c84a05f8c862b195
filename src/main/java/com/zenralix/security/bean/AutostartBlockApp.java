/*
 * Carries a package name and a map from component name to int state across a Parcel, written as
 * the name, the entry count, then each key and value pair.
 */
package com.zenralix.security.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A package and the int state of each of its components, rebuilt by AutostartBlockAppCreator.
 */
public class AutostartBlockApp implements Parcelable {

	public String packageName;
	public HashMap componentStates = new HashMap();
	public static final android.os.Parcelable.Creator CREATOR = new AutostartBlockAppCreator();

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
		dest.writeInt(componentStates.size());
		for (Iterator iterator = componentStates.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			dest.writeString((String) entry.getKey());
			// Keys must be Strings and values non-null Integers, or the casts and intValue throw.
			dest.writeInt(((Integer) entry.getValue()).intValue());
		}
	}
}
