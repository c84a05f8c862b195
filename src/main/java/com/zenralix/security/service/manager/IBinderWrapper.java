/*
 * Parcelable holder for a single IBinder, so a binder can travel inside Parcelable data. Its
 * parcel form is just the strong binder, which IBinderWrapperCreator reads back.
 */
package com.zenralix.security.service.manager;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class IBinderWrapper
	implements Parcelable
{

	private IBinderWrapper()
	{
	}


	/**
	 * The byte argument only distinguishes this package-visible path to the private constructor,
	 * which IBinderWrapperCreator uses.
	 */
	IBinderWrapper(byte b)
	{
		this();
	}

	IBinderWrapper(IBinder binder)
	{
		this.binder = binder;
	}

	final IBinder getBinder()
	{
		return binder;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeStrongBinder(binder);
	}

	public static final android.os.Parcelable.Creator CREATOR = new IBinderWrapperCreator();
	IBinder binder;

}
