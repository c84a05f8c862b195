/*
 * Rebuilds an IBinderWrapper by reading the single strong binder that writeToParcel wrote;
 * newArray gives typed arrays for reading Parcelable arrays.
 */
package com.zenralix.security.service.manager;

import android.os.Parcel;
import android.os.Parcelable;

final class IBinderWrapperCreator
	implements Parcelable.Creator
{

	IBinderWrapperCreator()
	{
	}

	public final Object createFromParcel(Parcel source)
	{
		IBinderWrapper wrapper = new IBinderWrapper((byte)0);
		wrapper.binder = source.readStrongBinder();
		return wrapper;
	}

	public final Object[] newArray(int size)
	{
		return new IBinderWrapper[size];
	}
}
