/*
 * Parcelable record of an intercepted notification: its package, id, tag and an optional
 * Notification. writeToParcel and the Parcel constructor must keep the same field order, or every
 * field after a mismatch is misread.
 */
package com.zenralix.security.service.core.services;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notification the IClient host intercepted, as HipsController.postNotification receives it.
 */
public class NotificationRecord
	implements Parcelable
{

	public static final Parcelable.Creator CREATOR = new NotificationRecordCreator();
	public String pkg;
	public int id;
	public String tag;
	public Notification notification;

	/**
	 * Reads pkg, id and tag, then a presence flag, in exactly the order writeToParcel writes them.
	 */
	NotificationRecord(Parcel source, byte unused)
	{
		pkg = source.readString();
		id = source.readInt();
		tag = source.readString();
		// A leading 0 means no Notification follows.
		if (source.readInt() != 0)
			notification = (Notification)Notification.CREATOR.createFromParcel(source);
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(pkg);
		dest.writeInt(id);
		dest.writeString(tag);
		// A null notification is written as flag 0 alone, and the reader then leaves notification
		// null.
		if (notification != null)
		{
			dest.writeInt(1);
			notification.writeToParcel(dest, flags);
		} else
		{
			dest.writeInt(0);
		}
	}
}
