/*
 * Rebuilds a ProcessInternalInfo from a parcel. It reads the user id, the package names, three
 * lists and two flags in a fixed order, which must match the order they were written in.
 */
package com.zenralix.security.service.core.services;

import android.os.Parcel;
import android.os.Parcelable;

final class ProcessInternalInfoCreator
	implements Parcelable.Creator
{

	ProcessInternalInfoCreator()
	{
	}

	public final Object createFromParcel(Parcel source)
	{
		ProcessInternalInfo processInternalInfo = new ProcessInternalInfo();
		processInternalInfo.userId = source.readInt();
		processInternalInfo.packages = source.createStringArray();
		// readList appends into the list it is given, so processes, services and providers must
		// already be non-null lists after construction.
		source.readList(processInternalInfo.processes, null);
		source.readList(processInternalInfo.services, null);
		source.readList(processInternalInfo.providers, null);
		// Booleans travel as ints, and any nonzero value reads as true.
		processInternalInfo.foreground = source.readInt() != 0;
		processInternalInfo.persistent = source.readInt() != 0;
		return processInternalInfo;
	}

	public final Object[] newArray(int size)
	{
		return new ProcessInternalInfo[size];
	}
}
