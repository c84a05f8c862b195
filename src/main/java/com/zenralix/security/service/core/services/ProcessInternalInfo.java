/*
 * Parcelable snapshot of one process: its user id, packages, three lists, and foreground and
 * persistent flags. A reader must take these seven values in the order writeToParcel writes them.
 */
package com.zenralix.security.service.core.services;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One process as ITaskManager reports it. Written in the order ProcessInternalInfoCreator reads.
 */
public class ProcessInternalInfo
	implements Parcelable
{

	public static final Parcelable.Creator CREATOR = new ProcessInternalInfoCreator();
	public int userId;
	/**
	 * May be null; writeStringArray accepts a null array.
	 */
	public String packages[];
	/**
	 * The three lists start empty rather than null, so writeList always has a list to write.
	 */
	public ArrayList processes = new ArrayList();
	public ArrayList services = new ArrayList();
	public ArrayList providers = new ArrayList();
	public boolean foreground;
	public boolean persistent;

	ProcessInternalInfo()
	{
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(userId);
		dest.writeStringArray(packages);
		dest.writeList(processes);
		dest.writeList(services);
		dest.writeList(providers);
		// Booleans travel as ints, 1 for true and 0 for false.
		dest.writeInt(foreground ? 1 : 0);
		dest.writeInt(persistent ? 1 : 0);
	}
}
