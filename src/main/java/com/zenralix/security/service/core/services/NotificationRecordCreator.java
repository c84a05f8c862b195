/*
 * Turns a parcel back into a NotificationRecord by handing it to the NotificationRecord
 * constructor that reads from a Parcel; newArray supplies typed arrays.
 */
package com.zenralix.security.service.core.services;

import android.os.Parcel;
import android.os.Parcelable;

final class NotificationRecordCreator
	implements Parcelable.Creator
{

	NotificationRecordCreator()
	{
	}

	public final Object createFromParcel(Parcel source)
	{
		return new NotificationRecord(source, (byte)0);
	}

	public final Object[] newArray(int size)
	{
		return new NotificationRecord[size];
	}
}
